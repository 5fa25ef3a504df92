package app.ui.callbacks

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The coordinator layout may be null when the host has none.
 */
interface SystemBarsController {

    val coordinatorLayout: CoordinatorLayout?

    fun hideBars()

    fun showBars()
}
