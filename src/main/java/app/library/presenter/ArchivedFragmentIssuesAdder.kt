/*
 * Forwards a (position, items) call to the view, which inserts those recycler items into the
 * archived list at that position.
 */
package app.library.presenter

import app.bookmarks.model.MyLibraryItemRecyclerItem

internal class ArchivedFragmentIssuesAdder(private val presenter: MyLibraryPresenter) : (Int, List<MyLibraryItemRecyclerItem>) -> Unit {

    override fun invoke(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        presenter.view.addIssueToArchivedFragment(position, list)
    }
}
