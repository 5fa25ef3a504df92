/*
 * Keeps the local library in step with saved sync records. It copies archive flags onto library
 * issues and deletes downloaded issues that are no longer in the library. It also joins database
 * rows with the issue repository's download state and turns the resulting views into sync records.
 * The Rx flows are built from helper function objects that receive this interactor, which is why
 * some repositories are internal. prepareDataToSyncLibrary and syncLibrary are the public entry
 * points.
 */
package app.account.interactor

import app.data.library.LibraryIssueRepository
import app.data.library.SyncLibraryRepository
import app.library.issues2.IssueRepository
import app.preferences.UserPreferences
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.data.database.mapper.mapping.mapLibraryIssueTable
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.utils.IssueIdentifier
import rx.Observable

class LibrarySyncInteractor(
    internal val syncLibraryDatabaseRepository: SyncLibraryRepository,
    private val calnovoSdkRepository: IssueRepository,
    private val userManagerRepository: UserPreferences,
    internal val newsstandsDatabaseRepository: LibraryIssueRepository
) : LibrarySync {

    /**
     * filter builds a new list, but its elements are the same view objects, so setting
     * downloadStatus changes the returned views. A match needs both the publication id and the
     * issue id to agree. If several information entries match one issue, the last one wins. Views
     * with no match keep the status given by the mapping.
     */
    internal fun mapDownloadedLibraryIssuesToIssueView(
        libraryIssues: List<LibraryIssueTable>,
        issuesInformation: List<IssueInformation>
    ): List<LibraryIssueView> {
        val issueViews = libraryIssues.map { mapLibraryIssueTable(it) }
        for (information in issuesInformation) {
            issueViews.filter {
                information.publicationId == it.publicationId && information.issueId == it.issueId
            }.forEach {
                it.downloadStatus = if (information.isFullDownloaded) {
                    DownloadStatus.Downloaded
                } else {
                    DownloadStatus.InProgress
                }
            }
        }
        return issueViews
    }

    internal fun removeAllLibraryObservable(): Observable<Boolean> {
        return newsstandsDatabaseRepository.deleteLibraryIssues()
    }

    /**
     * Example: downloaded records (5,1) and (6,1) with a library holding only (5,1) delete issue
     * 6. Only issue ids reach deleteIssues, so the publication id plays no part in the deletion.
     * The contains check depends on how IssueIdentifier compares values.
     */
    private fun removeIssuesDownloadedAbsentInCurrentLibrary(
        syncItems: List<SyncLibraryTable>,
        libraryIssues: List<LibraryIssueTable>
    ) {
        val downloadedIssues = syncItems.filter { it.isDownloaded }
            .map { IssueIdentifier(it.issueId, it.publicationId) }
        val currentIssues = libraryIssues.map { IssueIdentifier(it.issueId, it.publicationId) }
        val absentIssues = downloadedIssues.filter { !currentIssues.contains(it) }
        if (absentIssues.isNotEmpty()) {
            calnovoSdkRepository.deleteIssues(absentIssues.map { it.issueId }, true)
        }
    }

    /**
     * toList emits only after the zipped source completes, so the inserter runs once with every
     * record gathered.
     */
    internal fun saveSyncLibraryItemsObservable(): Observable<Boolean> {
        return zipDownloadedLibraryIssuesInIssueViews()
            .flatMap(FlattenList)
            .filter(ArchivedOrDownloadedFilter)
            .map(IssueToSyncLibraryMapper)
            .toList()
            .flatMap(SyncLibraryInserter(this))
    }

    /**
     * Gives each library issue the isArchived value of the first sync record with the same issue
     * and publication ids, then saves that issue again. The copy lets matched records be removed
     * without changing the caller's list. The loop stops early once every record is used. Issues
     * with no match are neither changed nor saved.
     */
    private fun syncArchiveState(syncItems: List<SyncLibraryTable>, libraryIssues: List<LibraryIssueTable>) {
        val pendingSyncItems = ArrayList(syncItems)
        for (libraryIssue in libraryIssues) {
            if (pendingSyncItems.isEmpty()) {
                break
            }
            // A matched sync item is dropped so it is applied to one library issue only.
            var matchedSyncItem: SyncLibraryTable? = null
            for (syncItem in pendingSyncItems) {
                if (syncItem.issueId == libraryIssue.issueId && syncItem.publicationId == libraryIssue.publicationId) {
                    libraryIssue.isArchived = syncItem.isArchived
                    newsstandsDatabaseRepository.insertLibraryIssue(libraryIssue)
                    matchedSyncItem = syncItem
                    break
                }
            }
            if (matchedSyncItem != null) {
                pendingSyncItems.remove(matchedSyncItem)
            }
        }
    }

    /**
     * An empty sync list skips both steps. Archive state is applied before stale downloads are
     * removed. True is emitted in every case, because neither step reports a result.
     */
    internal fun syncData(syncItems: List<SyncLibraryTable>, libraryIssues: List<LibraryIssueTable>): Observable<Boolean> {
        if (syncItems.isNotEmpty()) {
            syncArchiveState(syncItems, libraryIssues)
            removeIssuesDownloadedAbsentInCurrentLibrary(syncItems, libraryIssues)
        }
        return Observable.just(true)
    }

    private fun zipDownloadedLibraryIssuesInIssueViews(): Observable<List<LibraryIssueView>> {
        return Observable.zip(
            newsstandsDatabaseRepository.getLibraryIssues(),
            Observable.just(calnovoSdkRepository.getIssuesInformation()),
            LibraryIssueMapper(this)
        )
    }

    override fun prepareDataToSyncLibrary(): Observable<Boolean> {
        // The stored time is cleared when this method is called, even if the returned Observable
        // is never subscribed.
        userManagerRepository.removeLastTimeLibraryRequested()
        return syncLibraryDatabaseRepository.getSyncLibraryItems()
            .flatMap(SyncLibraryIfEmpty(this))
    }

    /**
     * defer builds the source again for each subscriber.
     */
    override fun syncLibrary(): Observable<Boolean> = Observable.defer(SyncLibraryZipSource(this))
        .flatMap(RemoveSyncLibraryFunc(this))
}
