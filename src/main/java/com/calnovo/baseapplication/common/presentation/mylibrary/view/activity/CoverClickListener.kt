package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.view.View

/**
 * A click on the cover laid over the screen while the bottom sheet is open closes the sheet.
 */
internal class CoverClickListener(private val activity: MyLibraryIssuesByTitleActivity) : View.OnClickListener {
    /**
     * The clicked view is ignored; any click on the cover hides the sheet.
     */
    override fun onClick(view: View?) {
        activity.hideBottomSheet()
    }
}
