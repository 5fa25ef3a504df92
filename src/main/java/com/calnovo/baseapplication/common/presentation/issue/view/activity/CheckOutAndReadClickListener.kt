/*
 * Sends a click on its view to the profile presenter's check-out-and-read action.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class CheckOutAndReadClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.onClickCheckOutAndRead()
    }
}
