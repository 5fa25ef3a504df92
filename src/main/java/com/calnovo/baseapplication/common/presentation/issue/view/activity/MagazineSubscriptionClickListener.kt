/*
 * Fetches the presenter from the activity on every click rather than holding a reference to it.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

/**
 * Forwards clicks to the magazine subscription action
 */
internal class MagazineSubscriptionClickListener(private val  activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.onClickMagazineSubscription()
    }
}
