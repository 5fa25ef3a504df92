/*
 * Stateless singleton listener that only dismisses its dialog; AutoRenewableDialogFactory uses it
 * for its OK button.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.content.DialogInterface

/**
 * Ok dialog listener.
 */
internal object OkDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
