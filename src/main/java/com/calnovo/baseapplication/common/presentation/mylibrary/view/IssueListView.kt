/*
 * Sets out how the library screen renders its issue, archived and downloaded lists: full
 * replacement, insertion and removal at a position, per-item refresh, empty states and per-list
 * edit mode. It also covers dialogs, deletion, download and archive outcomes, menu enablement
 * queries, revocation notices and swipe-to-refresh. Most list operations come as a triple with one
 * method per list, so callers must pick the member that matches the list they changed.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import app.bookmarks.model.AccessType
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.ListItemType
import app.bookmarks.model.MyLibraryItemRecyclerItem
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState

interface IssueListView {

    /**
     * updateMenu defaults to false, so a caller must ask for a menu refresh explicitly. The
     * archived and downloaded variants use the same default.
     */
    fun showIssues(items: List<MyLibraryItemRecyclerItem>, updateMenu: Boolean = false)

    fun showArchivedIssues(items: List<MyLibraryItemRecyclerItem>, updateMenu: Boolean = false)

    fun showDownloadedIssues(items: List<MyLibraryItemRecyclerItem>, updateMenu: Boolean = false)

    fun render(myLibraryViewState: MyLibraryViewState)

    /**
     * Takes a flag, while hideEmptyLibrary further down takes no argument.
     */
    fun showEmptyLibrary(isEmpty: Boolean)

    fun showEmptyArchived(isEmpty: Boolean)

    fun showEmptyDownloads(isEmpty: Boolean)

    /**
     * Both arguments are plain Int values, and the signature sets no bounds on them.
     */
    fun launchHideErrorDelay(
            delayInMst: Int,
            autoDismissInMst: Int
    )

    fun openReader(libraryIssue: LibraryIssueView)

    fun showDeleteIssueDialog(libraryIssue: LibraryIssueView)

    /**
     * Nothing in the signature rules out an empty list.
     */
    fun showBulkDeleteDialog(issues: List<LibraryIssueView>)

    fun showDeleteIssueWithBookmarksDialog(libraryIssue: LibraryIssueView)

    fun showBulkDeleteWithBookmarksDialog(issues: List<LibraryIssueView>)

    fun showForbiddenDownloadByUserPreferencesError()

    fun showDownloadNetworkError(throwable: Throwable, issueView: LibraryIssueView)

    fun showDownloadUnexpectedError(throwable: Throwable, issueView: LibraryIssueView)

    /**
     * updateLibraryActions defaults to false here and in the other three EnterEditMode methods.
     */
    fun onMagazinesEnterEditMode(accessType: AccessType, updateLibraryActions: Boolean = false)

    fun onDownloadedIssuesEnterEditMode(accessType: AccessType, updateLibraryActions: Boolean = false)

    fun onArchivedIssuesEnterEditMode(accessType: AccessType, updateLibraryActions: Boolean = false)

    fun showSingleDeletionSucceed(name: String, date: String)

    fun showMultipleDeletionSucceed(numberOfIssues: Int)

    fun showDeletionError(throwable: Throwable)

    fun onBookmarksEnterEditMode(accessType: AccessType, updateLibraryActions: Boolean = false)

    fun onDeletionDone()

    /**
     * Takes the issue id as a String, while notifyIssuesRevoked takes an Int title id.
     */
    fun notifyIssueRevoked(issueId: String)

    fun notifyIssuesRevoked(titleId: Int)

    fun updateIssueItem(position: Int)

    fun updateDownloadedItem(position: Int)

    fun updateArchivedItem(position: Int)

    fun showFiltersDialog(currentFilter: ListItemType)

    fun showCheckoutExpiredMessage(issue: LibraryIssueView)

    fun showUserOfflineForReadingACheckoutError()

    /**
     * Receives both an index and the full item list. The position only has meaning relative to
     * items.
     */
    fun addIssueToIssuesFragment(position: Int, items: List<MyLibraryItemRecyclerItem>)

    fun addIssueToDownloadFragment(position: Int, items: List<MyLibraryItemRecyclerItem>)

    fun addIssueToArchivedFragment(position: Int, items: List<MyLibraryItemRecyclerItem>)

    fun toggleSwipeToRefresh(swipeToRefreshEnabled: Boolean)

    fun refreshBookmarks()

    fun setToolbarMenuVisibility(isVisible: Boolean)

    /**
     * Nullable, so a null position is a permitted answer.
     */
    val viewPagerPosition: Int?

    fun showFetchZenithIdError()

    fun deleteIssueToIssuesFragment(position: Int, items: List<MyLibraryItemRecyclerItem>)

    fun deleteIssueToDownloadFragment(position: Int, items: List<MyLibraryItemRecyclerItem>)

    fun deleteIssueToArchivedFragment(position: Int, items: List<MyLibraryItemRecyclerItem>)

    /**
     * Each enable setter pairs with an is...Enabled query, so callers can read the current state
     * back.
     */
    fun enableDownloadMenuItem(doEnable: Boolean)

    fun isDownloadMenuItemEnabled(): Boolean

    fun enableDeleteMenuItem(doEnable: Boolean)

    fun isDeleteMenuItemEnabled(): Boolean

    fun showBulkDownloadStart(size: Int)

    fun showBulkArchiveSuccess(archived: Boolean, size: Int)

    fun hideEmptyLibrary()

    fun hideEmptyArchived()

    fun hideEmptyDownloads()

    fun showIssueDownloadComplete(name: String, date: String)
}
