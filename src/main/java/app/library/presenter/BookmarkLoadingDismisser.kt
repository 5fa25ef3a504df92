/*
 * Hides the blocking loading indicator when a Boolean result arrives, whether it is true, false or
 * null.
 */
package app.library.presenter

import app.bookmarks.model.BookmarkView

internal class BookmarkLoadingDismisser(private val presenter: BlockingLoadingPresenter,
                                        private val bookmarkView: BookmarkView)
    : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        presenter.view.hideBlockingLoading()
    }
}
