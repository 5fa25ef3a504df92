/*
 * Closes the fragment's dialog through back-press without notifying anyone, and throws if the
 * dialog is null.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

internal class SwitchToTextModeDismissListener(private val fragment: SwitchToTextModeDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dialog!!.onBackPressed()
    }
}
