/*
 * A predicate for Kotlin's filter that keeps only library issues that are either downloaded or
 * still downloading.
 */
package app.account.interactor

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView

internal object DownloadStatusFilter : (LibraryIssueView) -> Boolean {
    override fun invoke(libraryIssue: LibraryIssueView): Boolean {
        return libraryIssue.downloadStatus == DownloadStatus.Downloaded || libraryIssue.downloadStatus == DownloadStatus.InProgress
    }
}
