/*
 * Defines the library screen's presenter: loading and paging issues, exposing the three data sets,
 * sorting, search and filters, single and bulk delete, archive and download, opening issues,
 * handling download events and publishing results. sortingSelected and searchQuery are mutable
 * properties that callers can both read and set. It extends Destroyable.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import android.util.SparseArray
import app.bookmarks.model.AccessType
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.ListItemType
import app.bookmarks.model.MyLibraryItemRecyclerItem
import app.presenter.Destroyable

interface LibraryPresenter : Destroyable {

    /**
     * Uses the same Int downloadSize as IssueActionsPresenter.updateSize.
     */
    fun updateSize(issueId: Int, downloadSize: Int)

    fun fetchIssuesByPublicationTitle(titleId: Int)

    fun downloadIssueItem(libraryIssue: LibraryIssueView)

    fun resetPage()

    fun fetchIssues()

    /**
     * This getter and the two that follow return read-only Lists of the issue, archived and
     * downloaded items.
     */
    fun getDataSet(): List<MyLibraryItemRecyclerItem>

    fun getArchivedDataSet(): List<MyLibraryItemRecyclerItem>

    fun getDownloadedDataSet(): List<MyLibraryItemRecyclerItem>

    fun checkForIssueBookmarksWhenDeleteClicked(issue: LibraryIssueView)

    fun deleteIssue(issue: LibraryIssueView, withBookmarks: Boolean)

    fun onClickIssue(libraryIssue: LibraryIssueView)

    /**
     * Because extras is a vararg of Any, callers may pass any number of untyped values. The
     * interface fixes neither their count nor their types.
     */
    fun onClickGroupedIssues(issues: Array<LibraryIssueView>, vararg extras: Any)

    fun onLoadingIssueCancelled(libraryIssue: LibraryIssueView)

    fun onLoadingCancelled()

    fun goBackToShop()

    fun goBackToMyLibrary()

    /**
     * Nullable, so null is a permitted result distinct from every AccessType value.
     */
    fun getLibraryActionMode(): AccessType?

    fun launchEditAction(updateLibraryActions: Boolean = false)

    fun toggleSearchAction(isOpen: Boolean)

    fun onSortFilterSelected()

    var sortingSelected: ListItemType

    var searchQuery: String

    fun saveSortTypeFilter(sortTypeFilter: ListItemType)

    fun loadMyLibrary()

    /**
     * Unlike deleteIssues, the bulk operations take an AccessType and Int ids rather than issue
     * objects.
     */
    fun bulkDeletionIssues(issuesAccess: AccessType, ids: List<Int>)

    fun deleteIssues(issues: List<LibraryIssueView>, withBookmarks: Boolean)

    fun getRemovedIssuesForResult(): List<LibraryIssueView>

    fun onDownloadProgressEvent(issueId: Int, publicationId: Int, overallProgress: Float)

    fun onDownloadIssuePausedEvent(issueId: Int, publicationId: Int)

    /**
     * Download events carry both issueId and publicationId. The completed, stopped and started
     * events also pass a SparseArray of titles keyed by Int.
     */
    fun onDownloadIssueCompletedEvent(issueId: Int, publicationId: Int, titles: SparseArray<String>)

    fun onDownloadIssueErrorEvent(issueId: Int, publicationId: Int)

    fun setNotDownloaded(issueId: Int, publicationId: Int)

    fun onDownloadIssueStoppedEvent(issueId: Int, publicationId: Int, titles: SparseArray<String>)

    fun onDownloadIssueStarted(issueId: Int, publicationId: Int, titles: SparseArray<String>)

    fun uncheckout(issue: LibraryIssueView)

    fun onIssuesSelected(issues: List<Int>, position: Int)

    fun changeArchivedStateIssueItem(libraryIssue: LibraryIssueView, isArchived: Boolean)

    fun renewSubscription(issue: LibraryIssueView, renewal: String)

    fun hideDownloadedIndicator(currentPosition: Int, issueId: Int)

    fun checkLibraryEmptyViews()

    fun openIssueItem(libraryIssueView: LibraryIssueView)

    fun bulkArchivingIssues(accessType: AccessType, ids: List<Int>, archiveIssue: Boolean)

    fun publishResults()

    fun onFilterActionSelected()

    fun bulkDownloadIssues(accessType: AccessType, ids: List<Int>)

    /**
     * isForDigitalStartDate defaults to true, unlike the false defaults used elsewhere in these
     * interfaces.
     */
    fun updateIssueItem(libraryIssueView: LibraryIssueView, isForDigitalStartDate: Boolean = true)
}
