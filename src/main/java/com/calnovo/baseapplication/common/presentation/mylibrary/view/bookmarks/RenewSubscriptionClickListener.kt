/*
 * Dialog button handler that asks the presenter to renew the subscription for one bookmark,
 * passing a source-screen label taken from string resources.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import com.audiencemedia.app483.R
import app.bookmarks.model.BookmarkView

internal class RenewSubscriptionClickListener(
        private val fragment: BookmarksFragment,
        private val bookmarkView: BookmarkView
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // getString resolves through the fragment's context, so the fragment must be attached when
        // the button is pressed.
        val sourceScreen = fragment.getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
        fragment.presenter.renewSubscription(bookmarkView, sourceScreen)
    }
}
