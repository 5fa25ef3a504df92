/*
 * Lets callers show or hide the system bars and get a coordinator layout, which may be null.
 */
package app.ui.callbacks

import androidx.coordinatorlayout.widget.CoordinatorLayout

interface SystemBarsController {

    fun getCoordinatorLayout(): CoordinatorLayout?

    fun hideBars()

    fun showBars()
}
