/*
 * Reloads categories when the retry on the full-screen unexpected-error view is clicked.
 */
package app.categories.view

import android.view.View

internal class UnexpectedErrorRetryListener(private val fragment: CategoriesFragment) :
  View.OnClickListener {
  override fun onClick(view: View) {
    fragment.loadCategories()
  }
}
