/*
 * Passes each click to the profile presenter's free-purchase action, fetching the presenter per
 * click.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class FreePurchaseClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.onClickFreePurchase()
    }
}
