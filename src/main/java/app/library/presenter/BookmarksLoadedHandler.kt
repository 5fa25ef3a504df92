/*
 * Stores a loaded bookmark grouper on the presenter, then calls its onBookmarksLoaded.
 */
package app.library.presenter

import app.bookmarks.model.BookmarkGrouper

internal class BookmarksLoadedHandler(private val presenter: BlockingLoadingPresenter)
    : Function1<BookmarkGrouper, Unit> {

    override fun invoke(grouper: BookmarkGrouper) {
        with(presenter) {
            // Set first so the grouper is in place when onBookmarksLoaded runs.
            bookmarksViewManager = grouper
            onBookmarksLoaded()
        }
    }
}
