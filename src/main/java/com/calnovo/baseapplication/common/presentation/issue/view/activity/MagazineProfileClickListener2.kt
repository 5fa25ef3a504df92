/*
 * Forwards a click to the activity's presenter, which opens the issue cover for the clicked view.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class MagazineProfileClickListener2(private val activity: MagazineProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.openIssueCover(v!!)
    }

}
