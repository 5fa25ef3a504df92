/*
 * Stateless shared dialog button listener that cancels whichever dialog was clicked, whatever
 * button fired it.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.cancel()
  }
}
