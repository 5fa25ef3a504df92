/*
 * Stateless singleton button listener that only dismisses its dialog, so any dialog can share it.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.content.DialogInterface

/**
 * Cancel dialog listener.
 */
internal object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
