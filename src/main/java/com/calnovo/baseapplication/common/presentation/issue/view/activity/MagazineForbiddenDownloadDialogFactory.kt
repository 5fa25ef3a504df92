/*
 * Builds the shared forbidden download alert dialog for the magazine profile activity each time it
 * is invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import androidx.appcompat.app.AlertDialog
import app.rx.UiUtils

internal class MagazineForbiddenDownloadDialogFactory(private val activity: MagazineProfileActivity) : () -> AlertDialog {
    override fun invoke() = UiUtils.createForbiddenDownloadDialog(activity)

}
