/*
 * Handles both buttons of an IssueConfirmationDialog opened from the profile screen. The positive
 * button confirms the magazine subscription through the presenter. The negative button only
 * dismisses the dialog.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import androidx.fragment.app.DialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueConfirmationDialog

class SubscriptionDialogListener(
    private val activity: MagazineProfileActivity
) : IssueConfirmationDialog.ButtonClickListener {

    override fun onDialogPositiveClick(dialog: DialogFragment) {
        activity.presenter.onClickMagazineSubscriptionConfirmation()
    }

    override fun onDialogNegativeClick(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
