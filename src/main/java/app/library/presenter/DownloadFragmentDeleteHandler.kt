/*
 * Forwards a deletion at a list position to the view's download-list removal, as a two-argument
 * function callback.
 */
package app.library.presenter

import app.bookmarks.model.MyLibraryItemRecyclerItem

internal class DownloadFragmentDeleteHandler(private val presenter: MyLibraryPresenter) :
    Function2<Int, List<MyLibraryItemRecyclerItem>, Unit> {

    override fun invoke(position: Int, list: List<@JvmSuppressWildcards MyLibraryItemRecyclerItem>) {
        presenter.view.deleteIssueToDownloadFragment(position, list)
    }
}
