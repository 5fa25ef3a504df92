/*
 * Passes a click on the free trial screen to the presenter's navigation to the shop.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class NavigateToShopClickListener(private val activity: FreeTrialActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.navigateToShop()
    }
}
