/*
 * Forwards taps on the privacy policy link to the dialog's current listener and does nothing when
 * none is attached.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.view.View

internal class PolicyClickListener(private val fragment: SubscriptionOptionsDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.onSubscriptionOptionListener?.onClickPolicy()
    }
}
