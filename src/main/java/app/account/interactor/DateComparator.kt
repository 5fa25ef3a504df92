/*
 * Sorts library issues by date, newest first, because the arguments are compared in reverse; a
 * null date sorts last.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView

class DateComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(((o2 as LibraryIssueView).date), ((o1 as LibraryIssueView).date))
    }
}
