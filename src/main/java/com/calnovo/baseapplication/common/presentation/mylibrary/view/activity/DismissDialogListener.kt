/*
 * Stateless singleton listener that cancels the clicked dialog, just as CancelDialogListener does.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.cancel()
  }
}
