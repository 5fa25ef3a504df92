/*
 * Forwards a (position, items) call to the view, which inserts those recycler items into the
 * issues list at that position.
 */
package app.library.presenter

import app.bookmarks.model.MyLibraryItemRecyclerItem

internal class IssuesFragmentIssuesAdder(private val presenter: MyLibraryPresenter) : (Int, List<MyLibraryItemRecyclerItem>) -> Unit {
    override fun invoke(position: Int, list: List<MyLibraryItemRecyclerItem>) {
        presenter.view.addIssueToIssuesFragment(position, list)
    }
}
