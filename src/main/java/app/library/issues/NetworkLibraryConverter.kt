/*
 * The network library also arrives as LibraryIssueTable rows, so it uses the database converter
 * that the local path uses. As a stateless object, one instance serves every call.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.data.database.mapper.CydenexDatabaseConverter
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable

import rx.functions.Func1

internal object NetworkLibraryConverter : Func1<List<LibraryIssueTable>, List<LibraryIssueView>> {
    override fun call(t: List<LibraryIssueTable>): List<LibraryIssueView> {
        return CydenexDatabaseConverter.convertLibraryIssueTableToPresentationObject(t)
    }
}
