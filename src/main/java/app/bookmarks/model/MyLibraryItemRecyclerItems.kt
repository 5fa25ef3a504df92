/*
 * Factory helpers: a single view becomes a one-issue item, a list maps to one item per view, and
 * the list overload builds one grouped item.
 */
package app.bookmarks.model

fun createMyLibraryItemRecyclerItemWith(myLibraryIssueView: LibraryIssueView) =
        MyLibraryItemRecyclerItem(arrayOf(myLibraryIssueView))

fun createMyLibraryItemRecyclerItemsWith(myLibraryIssueViews: List<LibraryIssueView>) =
        myLibraryIssueViews.map { createMyLibraryItemRecyclerItemWith(it) }

fun createMyLibraryItemRecyclerItemWith(myLibraryIssueViews: List<LibraryIssueView>) =
        MyLibraryItemRecyclerItem(myLibraryIssueViews.toTypedArray())
