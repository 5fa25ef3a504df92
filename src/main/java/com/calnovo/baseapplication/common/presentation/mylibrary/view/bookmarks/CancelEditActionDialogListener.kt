/*
 * Dialog button handler that cancels its dialog, then ends the library fragment's edit action
 * mode, the same steps CancelBulkDeleteDialogListener takes.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface

internal class CancelEditActionDialogListener(
    private val fragment: MyLibraryFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        fragment.finishEditActionMode()
    }
}
