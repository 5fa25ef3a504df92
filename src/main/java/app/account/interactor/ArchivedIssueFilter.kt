/*
 * Predicate object that keeps a library issue only when it is archived.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView

internal object ArchivedIssueFilter : Function1<LibraryIssueView, Boolean> {

    override fun invoke(source: LibraryIssueView) = source.isArchived

}
