package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

/**
 * A tap on the cover opens the full cover screen, the tapped image being the shared element.
 */
internal class IssueImageClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // presenter is read at tap time, so injection must be done before the first tap.
        activity.presenter.openIssueCover(view)
    }
}
