/*
 * An RxJava Func1 step that turns a list of bookmark views into a grouper through the presenter's
 * createBookmarksView.
 */
package app.library.presenter

import app.bookmarks.model.BookmarkGrouper
import app.bookmarks.model.BookmarkView
import rx.functions.Func1

internal class BookmarksViewMapper(private val presenter: BlockingLoadingPresenter)
    : Func1<List<BookmarkView>, BookmarkGrouper> {
    override fun call(dbBookmarks: List<BookmarkView>?): BookmarkGrouper {
        // A null list fails here with a null-pointer exception.
        return presenter.createBookmarksView(dbBookmarks!!)
    }
}
