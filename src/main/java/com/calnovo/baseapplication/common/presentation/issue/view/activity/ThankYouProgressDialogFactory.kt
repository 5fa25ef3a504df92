/*
 * Creates a new progress dialog bound to the thank you activity each time it is invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class ThankYouProgressDialogFactory(private val activity: ThankYouActivity) : () -> ProgressDialog {
    override fun invoke() = ProgressDialog(activity)


}
