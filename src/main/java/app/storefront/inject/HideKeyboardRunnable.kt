/*
 * Hides the soft keyboard from the window of the activity's focused view. It does nothing when the
 * fragment has no activity or no view has focus, and it passes no hide flags.
 */
package app.storefront.inject

import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class HideKeyboardRunnable(private val searchFragment: SearchFragment) : Runnable {
  override fun run() {
    val activity = searchFragment.activity
    if (activity != null) {
      val focusView = activity.currentFocus
      if (focusView != null) {
        val inputMethodManager = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            focusView.windowToken,
            0
        )
      }
    }
  }
}
