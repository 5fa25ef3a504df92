/*
 * Reloads categories when the retry on the full-screen network error view is clicked.
 */
package app.categories.view

import android.view.View

internal class NetworkErrorRetryListener(private val fragment: CategoriesFragment) :
  View.OnClickListener {
  override fun onClick(view: View) {
    fragment.loadCategories()
  }
}
