/*
 * Singleton dialog button handler that only cancels its dialog, which is the same behaviour as
 * DismissDialogListener.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface

internal object NoOpDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
