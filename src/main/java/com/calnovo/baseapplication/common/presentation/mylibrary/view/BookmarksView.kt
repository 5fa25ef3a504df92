/*
 * Lists what the bookmarks screen must render for its presenter: empty, error and no-result
 * states, bookmark lists by date or title, blocking loading, checkout messages and edit-mode
 * transitions. It also inherits the LoadingView and DeletionDoneListener callbacks.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import app.bookmarks.model.BookmarkList
import app.bookmarks.model.BookmarkView
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface BookmarksView : LoadingView, DeletionDoneListener {

    /**
     * The return type is nullable, so callers must handle a null answer.
     */
    fun getBookmarkPublicationIdToShow(): Int?

    fun showEmptyView()

    fun hideEmptyView()

    fun showErrorView(throwable: Throwable)

    /**
     * The flag selects ascending or descending order by date.
     */
    fun loadBookmarksByDate(bookmarks: List<BookmarkList>, isAscending: Boolean)

    fun loadBookmarksByTitle(bookmarks: List<BookmarkList>)

    fun showBlockingLoading()

    fun hideBlockingLoading()

    fun isPublicationBookmarkMode(): Boolean

    fun refreshAvailableActions()

    fun showNoBookmarksResult()

    fun showUserOfflineForReadingACheckoutError()

    fun showCheckoutExpiredMessage(bookmark: BookmarkView)

    fun onEnterEditMode()

    fun onExitEditMode()
}
