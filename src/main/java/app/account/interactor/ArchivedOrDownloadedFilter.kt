/*
 * Keeps an issue when it is archived or its download status is Downloaded, and drops every other
 * issue.
 */
package app.account.interactor

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView

import rx.functions.Func1

internal object ArchivedOrDownloadedFilter : Func1<LibraryIssueView, Boolean> {
    override fun call(libraryIssue: LibraryIssueView): Boolean =
            libraryIssue.isArchived || libraryIssue.downloadStatus == DownloadStatus.Downloaded
}
