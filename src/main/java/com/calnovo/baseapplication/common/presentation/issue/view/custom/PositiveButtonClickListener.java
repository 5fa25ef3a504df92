/*
 * Click handler for the dialog's positive button that forwards the press to the dialog's
 * ButtonClickListener.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom;

import android.view.View;

class PositiveButtonClickListener implements View.OnClickListener
{
    final IssueConfirmationDialog dialog;
    
    PositiveButtonClickListener(final IssueConfirmationDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        // Checks for a listener on each click; if none is set, the press has no effect.
        if (this.dialog.mListener != null) {
            this.dialog.mListener.onDialogPositiveClick(this.dialog);
        }
    }
}
