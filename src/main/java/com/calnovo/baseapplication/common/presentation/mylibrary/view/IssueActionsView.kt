/*
 * Specifies the feedback a view gives for single-issue actions: download errors and start signals,
 * delete dialogs with or without bookmarks, archive, uncheckout and checkout messages, two kinds
 * of blocking loading, and completion callbacks that carry the issue id, name and date. It also
 * inherits LoadingView and ErrorHandler.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface IssueActionsView : LoadingView, ErrorHandler {

    fun showDownloadUnexpectedError(throwable: Throwable, issue: LibraryIssueView)

    fun showDownloadNetworkError(throwable: Throwable, issue: LibraryIssueView)

    fun showDeleteIssueDialog(issue: LibraryIssueView)

    fun showDeleteIssueWithBookmarksDialog(issue: LibraryIssueView)

    fun showForbiddenDownloadByUserPreferencesError()

    fun showArchiveUnexpectedErrorMessage()

    fun showUserOfflineForReadingACheckoutError()

    fun showCheckoutExpiredMessage(issue: LibraryIssueView)

    fun showUncheckoutUnexpectedErrorMessage()

    /**
     * Takes a Long, which is wider than the Int that IssueActionsPresenter.updateSize accepts.
     */
    fun updateIssueSize(issueId: Int, downloadSize: Long)

    fun onDownloadStart(issueId: Int)

    fun onDownloadRequested(issueId: Int)

    fun showBlockingLoading()

    fun hideBlockingLoading()

    /**
     * This show and hide pair is separate from showBlockingLoading and hideBlockingLoading.
     */
    fun showBlockingLoadingNonDismissable()

    fun hideBlockingLoadingNonDismissable()

    fun onArchiveDone(issueId: Int, name: String, date: String, isArchived: Boolean)

    fun onUncheckoutDone(issueId: Int, name: String, date: String)

    fun onDeletionDone(issueId: Int, name: String, date: String)

}
