/*
 * A predicate for Kotlin's filter that keeps only library issues not marked archived.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView

internal object NotArchivedFilter : (LibraryIssueView) -> Boolean {
    override fun invoke(libraryIssue: LibraryIssueView): Boolean {
        return !libraryIssue.isArchived
    }
}
