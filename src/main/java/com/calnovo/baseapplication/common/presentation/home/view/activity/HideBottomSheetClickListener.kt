/*
 * Click listener that hides HomeActivity's bottom sheet, whichever view was clicked.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import android.view.View

internal class HideBottomSheetClickListener(private val activity: HomeActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.hideBottomSheet()
    }
}
