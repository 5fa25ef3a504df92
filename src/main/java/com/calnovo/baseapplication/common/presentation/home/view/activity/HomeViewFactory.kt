/*
 * Function object that builds a new ProgressDialog for HomeActivity, with null as its second
 * argument, on each call.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class HomeViewFactory(private val activity: HomeActivity) : () -> ProgressDialog {
    override fun invoke(): ProgressDialog {
        return ProgressDialog(activity, null)
    }
}
