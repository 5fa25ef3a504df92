/*
 * Reloads categories through the fragment when the user pulls to refresh; loadCategories first
 * hides any error view.
 */
package app.categories.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class CategoriesRefreshListener(private val fragment: CategoriesFragment) :
  SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.loadCategories()
  }
}
