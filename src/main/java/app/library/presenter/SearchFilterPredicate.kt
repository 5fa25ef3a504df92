/*
 * Search filter over recycler items that reads the presenter's current query on every call.
 */
package app.library.presenter

import app.bookmarks.model.MyLibraryItemRecyclerItem

internal class SearchFilterPredicate(private val presenter: MyLibraryPresenter) : (MyLibraryItemRecyclerItem) -> Boolean {
    /**
     * An empty query keeps every item; otherwise query "mag" keeps an item whose publication or
     * issue name contains "Mag", and a missing view or name means no match.
     */
    override fun invoke(item: MyLibraryItemRecyclerItem): Boolean =
            if (presenter.searchQuery.isEmpty()) true else
                item.issueView?.publicationName?.contains(presenter.searchQuery, ignoreCase = true)
                        ?: false
                        || item.issueView?.name?.contains(presenter.searchQuery, ignoreCase = true) ?: false
}
