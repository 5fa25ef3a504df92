/*
 * Closes the given reader activity when any button of the dialog it is attached to is clicked.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.DialogInterface

internal class BaseReaderFinishClickListener(private val activity: BaseReaderActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }

}
