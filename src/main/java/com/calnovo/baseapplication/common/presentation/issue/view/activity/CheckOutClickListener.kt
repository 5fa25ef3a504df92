/*
 * The presenter is looked up on each click, not captured when the listener is built.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

/**
 * Forwards clicks to the checkout action
 */
internal class CheckOutClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.onClickCheckOut()
    }
}
