/*
 * Routes a click on any view it is attached to through the activity's back-press handling.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class BackClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
