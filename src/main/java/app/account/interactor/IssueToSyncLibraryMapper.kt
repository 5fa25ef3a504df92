/*
 * Converts one library issue view into a sync library table row for Rx chains by delegating to
 * mapIssueViewToSyncLibrary.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.data.database.mapper.mapIssueViewToSyncLibrary
import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable

import rx.functions.Func1

internal object IssueToSyncLibraryMapper : Func1<LibraryIssueView, SyncLibraryTable> {
    override fun call(issue: LibraryIssueView) = mapIssueViewToSyncLibrary(issue)
}
