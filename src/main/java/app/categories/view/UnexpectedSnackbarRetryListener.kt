/*
 * Reloads categories from the unexpected-error snackbar action, shown when items are already
 * listed.
 */
package app.categories.view

import android.view.View

internal class UnexpectedSnackbarRetryListener(private val fragment: CategoriesFragment) :
  View.OnClickListener {
  override fun onClick(view: View) {
    fragment.loadCategories()
  }
}
