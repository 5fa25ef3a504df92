/*
 * On click, notifies the fragment's optional switch listener first and then closes the dialog
 * through back-press; throws if the dialog is null.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

internal class SwitchToTextModeConfirmListener(private val fragment: SwitchToTextModeDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.switchToTextModeActionsListener?.onSwitchToTextModeClicked()
        fragment.dialog!!.onBackPressed()
    }
}
