/*
 * Passes every click on its view to the profile presenter as a magazine subscription request; the
 * clicked view is not read.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

class MagazineSubscriptionClickListener(private val activity: MagazineProfileActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.onClickMagazineSubscription()
    }
}
