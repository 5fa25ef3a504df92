/*
 * Sorts library issues by entitlement time, most recent first, with arguments reversed; a null
 * time sorts last.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView

class EntitledAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(((o2 as LibraryIssueView).entitledAt), ((o1 as LibraryIssueView).entitledAt))
    }
}
