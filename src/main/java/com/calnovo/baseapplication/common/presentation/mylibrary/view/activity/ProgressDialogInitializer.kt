package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

/**
 * Supplies the blocking progress dialog of the issues-by-title screen, bound to the activity.
 */
internal class ProgressDialogInitializer(private val activity: MyLibraryIssuesByTitleActivity) : () -> ProgressDialog {
    /**
     * Each call builds a new dialog, so a caller must keep the one it shows.
     */
    override fun invoke(): ProgressDialog {
        return ProgressDialog(activity, null)
    }
}
