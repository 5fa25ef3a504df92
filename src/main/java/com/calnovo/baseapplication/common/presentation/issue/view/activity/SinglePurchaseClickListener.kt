package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

/**
 * Forwards clicks to the single issue purchase
 */
internal class SinglePurchaseClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    /**
     * Clicked view is ignored; only the presenter's single purchase action runs.
     */
    override fun onClick(v: View?) {
        activity.presenter.onClickSinglePurchase()
    }
}
