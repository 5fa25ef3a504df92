/*
 * Dialog button handler that passes its captured issue to the library fragment's
 * onClickRenewSubscription, without acting on the dialog itself.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class RenewSubscriptionListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.onClickRenewSubscription(myLibraryIssueView)
    }
}
