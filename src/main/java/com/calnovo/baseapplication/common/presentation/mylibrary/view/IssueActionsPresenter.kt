/*
 * Defines the per-issue actions a presenter handles: size updates, download, a bookmark check
 * before deletion, deletion, opening, cancelling loads, uncheckout, archiving and subscription
 * renewal. It extends Destroyable.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import app.bookmarks.model.LibraryIssueView
import app.presenter.Destroyable

interface IssueActionsPresenter : Destroyable {

    /**
     * downloadSize is an Int here, whereas IssueActionsView.updateIssueSize takes a Long.
     */
    fun updateSize(issueId: Int, downloadSize: Int)

    fun downloadIssue(libraryIssue: LibraryIssueView)

    fun checkForIssueBookmarks(libraryIssue: LibraryIssueView)

    fun deleteIssue(libraryIssue: LibraryIssueView, isRemovingBookmarksIncluded: Boolean)

    fun onClickIssue(libraryIssue: LibraryIssueView)

    fun onLoadingIssueCancelled(libraryIssue: LibraryIssueView)

    fun onLoadingCancelled()

    fun uncheckout(libraryIssue: LibraryIssueView)

    fun archiveIssue(libraryIssueView: LibraryIssueView, isArchived: Boolean)

    fun renewSubscription(issue: LibraryIssueView, renewal: String)
}
