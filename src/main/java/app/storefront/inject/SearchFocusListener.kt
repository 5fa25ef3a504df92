/*
 * Clears the search fragment's snackbar each time the watched view gains focus, and ignores any
 * loss of focus.
 */
package app.storefront.inject

import android.view.View
import androidx.fragment.app.FragmentActivity

internal class SearchFocusListener(
  private val activity: FragmentActivity,
  private val searchFragment: SearchFragment
) : View.OnFocusChangeListener {
  override fun onFocusChange(
    v: View?,
    hasFocus: Boolean
  ) {
    if (hasFocus) {
      searchFragment.clearSnackBar()
    }
  }
}
