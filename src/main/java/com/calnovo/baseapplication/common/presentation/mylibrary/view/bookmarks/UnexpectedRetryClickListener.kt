package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.View
import app.bookmarks.model.LibraryIssueView

/**
 * The snackbar's retry starts the download of the captured issue again.
 */
internal class UnexpectedRetryClickListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : View.OnClickListener {
    /**
     * Retries the issue captured at construction, not one looked up at click time.
     */
    override fun onClick(view: View?) {
        fragment.onDownloadEntitlementViewClicked(myLibraryIssueView)
    }
}
