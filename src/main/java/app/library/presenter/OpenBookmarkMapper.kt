/*
 * An Rx mapping step that ignores the incoming download result and switches to the presenter's
 * Observable for opening the stored bookmark.
 */
package app.library.presenter

import app.bookmarks.model.BookmarkView
import rx.Observable
import rx.functions.Func1

internal class OpenBookmarkMapper(
    private val presenter: BlockingLoadingPresenter,
    private val bookmarkView: BookmarkView
) : Func1<Boolean, Observable<Boolean>> {

    override fun call(downloadCompleted: Boolean?) =
        presenter.getOpenBookmarkObservable(bookmarkView)
}
