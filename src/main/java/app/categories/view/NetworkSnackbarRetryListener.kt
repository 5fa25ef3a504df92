/*
 * Reloads categories from the network-error snackbar action, shown when items are already listed.
 */
package app.categories.view

import android.view.View

internal class NetworkSnackbarRetryListener(private val fragment: CategoriesFragment) :
  View.OnClickListener {
  override fun onClick(view: View) {
    fragment.loadCategories()
  }
}
