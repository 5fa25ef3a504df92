/*
 * Forwards taps on the terms link to the dialog's current listener and does nothing when none is
 * attached.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.view.View

internal class TermsClickListener(private val fragment: SubscriptionOptionsDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.onSubscriptionOptionListener?.onClickTerms()
    }
}
