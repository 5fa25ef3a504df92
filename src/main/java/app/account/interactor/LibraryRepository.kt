/*
 * Declares the data and settings that library handling relies on. It covers active and revoked
 * issue lists and their deletion, a full fetch with a page reset, filter tracking, the saved sort
 * type, login state, a device id, and a flag saying whether the library was synced.
 */
package app.account.interactor

import app.bookmarks.model.ListItemType
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import rx.Observable

interface LibraryRepository {
    fun getCurrentActiveLibraryIssues(): Observable<List<LibraryIssueTable>>
    fun getRevokedIssues(): Observable<List<LibraryIssueTable>>
    fun deleteRevoked(): Observable<Boolean>
    fun trackingFilterDownloaded(downloadsCount: Int)
    fun trackingFilterArchived()
    fun saveSortTypeFilter(sortType: ListItemType)
    fun getSortTypeFilter(): ListItemType
    fun isUserLogged(): Boolean
    fun resetPage()
    fun fetchLibrary(): Observable<List<LibraryIssueTable>>
    fun setZenithDeviceId(zenithDeviceId: Long)
    fun getZenithDeviceId(): Long
    fun isLibrarySynced(): Boolean
    fun saveSyncLibrary(syncLibrary: Boolean)
}
