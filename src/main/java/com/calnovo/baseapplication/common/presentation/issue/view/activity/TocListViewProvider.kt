/*
 * Supplies a new ProgressDialog bound to the TocListActivity each time it is invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class TocListViewProvider(private val activity: TocListActivity) : () -> ProgressDialog {
    override fun invoke(): ProgressDialog {
        return ProgressDialog(activity)
    }
}
