/*
 * Serves as the combiner for a zip of pending sync items and current library issues. It hands both
 * lists to the owning source's interactor.syncData and returns that Observable, which the zip
 * emits as a nested Observable.
 */
package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable
import rx.Observable
import rx.functions.Func2

/**
 * Function that is called from the zip statement that happens in SyncLibraryZipSource
 **/
internal class SyncDataZipFunc(private val source: SyncLibraryZipSource) : Func2<List<SyncLibraryTable>, List<LibraryIssueTable>, Observable<Boolean>> {
    override fun call(syncLibraryItems: List<SyncLibraryTable>, currentLibraryIssues: List<LibraryIssueTable>): Observable<Boolean> {
        return source.interactor.syncData(syncLibraryItems, currentLibraryIssues)
    }
}
