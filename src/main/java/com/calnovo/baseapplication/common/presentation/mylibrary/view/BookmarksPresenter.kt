/*
 * Defines what the bookmarks screen's presenter must handle: fetching, sorting, searching,
 * opening, deleting and renewing bookmarks, plus entering and leaving edit mode. Because it
 * extends Destroyable, every implementation also takes on that teardown contract.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

import app.bookmarks.model.BookmarkView
import app.bookmarks.model.ListItemType
import app.presenter.Destroyable

interface BookmarksPresenter : Destroyable {

    fun fetchBookmarks()

    fun onBookmarkClicked(bookmark: BookmarkView)

    fun onBlockingLoadingCancelled()

    fun onSortingSelected(response: ListItemType)

    fun searchBookmarksByText(query: String)

    fun onBookmarkByTitleClicked(publicationId: Int, bookmarks: List<Int>)

    fun deleteBookmarks(selectedItems: List<BookmarkView>)

    fun launchEditAction()

    fun exitEditMode()

    fun renewSubscription(issue: BookmarkView, renewal: String)

}
