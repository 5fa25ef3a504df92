/*
 * Dialog button handler that cancels its dialog and then takes the library fragment out of edit
 * action mode.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface

internal class CancelBulkDeleteDialogListener(
    private val fragment: MyLibraryFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        fragment.finishEditActionMode()
    }
}
