/*
 * Gives the library screens one entry point over several sources. Loading goes to the issues
 * loader. Sort type, sync flag, login state and guest device id go to user preferences. Active and
 * revoked issue rows come from the issue database, and filter use is reported to analytics. Most
 * methods only forward; setZenithDeviceId is the one method that changes several things in a row.
 */
package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.bookmarks.model.ListItemType
import app.data.library.LibraryIssueRepository
import app.library.issues2.IssueRepository
import app.preferences.UserPreferences
import android.util.SparseArray

import c.h.b.a.a.preferences.UserPreferencesStore

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable

import rx.Observable

/** The name the library modules use for this class. */
typealias LibraryIssuesManager = LibraryRepositoryImpl

class LibraryRepositoryImpl(
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoader,
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val newsstandsDatabaseRepository: LibraryIssueRepository,
    private val calnovoSdkRepository: IssueRepository
) : LibraryRepository {
    /**
     * Goes through the loader interface, unlike getCurrentActiveLibraryIssues, which reads the
     * database directly.
     */
    override fun fetchLibrary(): Observable<List<LibraryIssueTable>> {
        return libraryIssuesLoaderInteractor.loadLibraryIssues()
    }

    override fun getSortTypeFilter() = userManagerRepository.getMyLibrarySortType()

    override fun saveSortTypeFilter(sorting: ListItemType) =
        userManagerRepository.saveMyLibrarySortType(sorting)

    override fun saveSyncLibrary(synced: Boolean) {
        userManagerRepository.saveLibrarySynced(synced)
    }

    override fun isLibrarySynced() = userManagerRepository.isLibrarySynced()

    override fun getCurrentActiveLibraryIssues(): Observable<List<LibraryIssueTable>> {
        return newsstandsDatabaseRepository.getActiveLibraryIssues()
    }

    // 2 is the revoked entitlement status
    override fun deleteRevoked(): Observable<Boolean> =
            newsstandsDatabaseRepository.deleteIssuesBy(2)

    override fun getRevokedIssues(): Observable<List<LibraryIssueTable>> =
            newsstandsDatabaseRepository.getRevokedIssues()

    /**
     * Returns the raw stored id, including the negative values that
     * LibraryInteractor.getGuestUserId treats as no guest.
     */
    override fun getZenithDeviceId(): Long {
        return userManagerRepository.getZenithDeviceId()
    }

    override fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }

    /**
     * The paging state lives only in the loader, so this call forwards to it.
     */
    override fun resetPage() {
        libraryIssuesLoaderInteractor.resetPage()
    }

    /**
     * Writes the id first, then sets the login type to guest, then signs the guest in with that
     * same id.
     */
    override fun setZenithDeviceId(zenithDeviceId: Long) {
        userManagerRepository.setZenithDeviceId(zenithDeviceId)
        userManagerRepository.setTypeUserLogged(UserPreferencesStore.AuthType.GUEST)
        calnovoSdkRepository.signInGuest(zenithDeviceId)
    }

    /**
     * Sends the filter value as text under one string-resource key, so a value of 1 is sent as
     * "1"; the SparseArray is sized for that single entry.
     */
    override fun trackingFilterDownloaded(value: Int) {
        val parametersDownloadFilter = SparseArray<String>(1)
                .apply {
                    put(R.string.an_param_bookmarks_filter_downloaded, value.toString())
                }

        calnovoAnalyticsRepository.trackAction(
                R.string.an_action_issues_filter_downloaded,
                parametersDownloadFilter
        )
    }

    /**
     * Sends the action alone, with no parameters.
     */
    override fun trackingFilterArchived() {
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_filter_archived)
    }
}
