/*
 * Delegates to createForbiddenDownloadDialog, passing the fragment's activity as is, even when it
 * is null.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import app.rx.UiUtils.createForbiddenDownloadDialog

internal class ForbiddenDownloadDialogProvider(private val fragment: MyLibraryFragment) : () -> AlertDialog {
    override fun invoke(): AlertDialog = createForbiddenDownloadDialog(fragment.activity)
}
