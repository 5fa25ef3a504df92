/*
 * Wraps the library sync interactor's mapping as an RxJava Func2, so it can combine the stored
 * library issues with the downloaded issue information inside a zip, producing LibraryIssueView
 * objects.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func2

/**
 * A func to map downloaded issues to [LibraryIssueView] objects.
 *
 */
internal class LibraryIssueMapper(private val interactor: LibrarySyncInteractor) : Func2<List<LibraryIssueTable>, List<IssueInformation>, List<LibraryIssueView>> {

    override fun call(
        libraryIssues: List<LibraryIssueTable>,
        downloadedIssuesInformation: List<IssueInformation>
    ): List<LibraryIssueView> = interactor.mapDownloadedLibraryIssuesToIssueView(
        libraryIssues,
        downloadedIssuesInformation
    )
}
