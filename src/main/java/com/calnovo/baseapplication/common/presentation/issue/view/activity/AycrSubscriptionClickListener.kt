/*
 * Hands every click on its view to the magazine profile presenter's onClickAycrSubscription; the
 * clicked view is not read.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

class AycrSubscriptionClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.onClickAycrSubscription()
    }
}
