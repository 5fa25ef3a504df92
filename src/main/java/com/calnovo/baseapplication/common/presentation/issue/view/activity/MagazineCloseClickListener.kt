/*
 * Closes the magazine profile screen, setting RESULT_OK before finish so the caller receives that
 * result.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.app.Activity
import android.view.View

internal class MagazineCloseClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
