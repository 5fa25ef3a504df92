package app.navigation.util

import android.view.View

/**
 * Visibility helpers for views that may be missing from a layout: a null view is skipped.
 */
object ViewUtils {

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.visibility = View.GONE
    }
}
