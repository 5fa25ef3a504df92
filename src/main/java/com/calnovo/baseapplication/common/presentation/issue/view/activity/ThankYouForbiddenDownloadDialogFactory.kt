/*
 * Builds the shared forbidden download alert dialog for the thank you activity each time it is
 * invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import androidx.appcompat.app.AlertDialog
import app.rx.UiUtils

internal class ThankYouForbiddenDownloadDialogFactory(private val activity: ThankYouActivity) : () -> AlertDialog {
    override fun invoke() = UiUtils.createForbiddenDownloadDialog(activity)

}
