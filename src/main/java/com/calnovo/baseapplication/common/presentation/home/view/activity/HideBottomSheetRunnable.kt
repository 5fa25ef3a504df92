/*
 * Runnable that hides HomeActivity's bottom sheet when it is run.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

class HideBottomSheetRunnable(private val activity: HomeActivity): Runnable {
    override fun run() {
        activity.hideBottomSheet()
    }
}
