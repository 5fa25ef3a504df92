/*
 * Creates a new progress dialog bound to the magazine profile activity each time it is invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class MagazineProgressDialogFactory(private val activity: MagazineProfileActivity) : () -> ProgressDialog {
    override fun invoke() = ProgressDialog(activity)

}
