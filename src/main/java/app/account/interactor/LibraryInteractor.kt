/*
 * Syncs the user's library issues page by page and then hands off to ActiveLibraryIssuesLoader.
 * loadLibraryIssues zips the cydenex id, the user id and the formatted last request time into one
 * request. It runs the sync through SyncIssuesFunc, records the request time, and then hands off.
 * The page counter is the shared state: increasePage goes to LibrarySyncFunc as a function
 * reference. Only resetPage sets the counter back, so a later sync continues numbering from the
 * last page unless resetPage is called first.
 */
package app.account.interactor

import android.annotation.SuppressLint

import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.preferences.UserPreferences

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import rx.Observable

/** The name the library modules and the loader functions use for this class. */
typealias LibraryIssuesLoaderImpl = LibraryInteractor

class LibraryInteractor(
    internal val libraryIssuesSyncDBInteractor: LibraryIssueSync,
    internal val newsstandsDatabaseRepository: LibraryIssueRepository,
    internal val userManagerRepository: UserPreferences,
    internal val configurationRepository: AppConfiguration,
    private val authenticationDatabaseRepository: UserRepository
) : LibraryIssuesLoader {
    /**
     * increasePage increments before it returns, so after a reset the first call returns 1 and the
     * next returns 2.
     */
    private var page = 0
    internal fun increasePage(): Int {
        page++
        return page
    }

    // The page counter is passed as a reference so each repeat requests the next page
    internal fun syncLibraryIssuesDB(
        cydenexId: Int,
        userId: Long?,
        guestUserId: Long?,
        requestStartDate: String
    ) =
            Observable.just(this::increasePage)
                    .flatMap(
                            LibrarySyncFunc(
                                    this,
                                    cydenexId,
                                    userId,
                                    guestUserId,
                                    requestStartDate
                            )
                    )
                    .repeat()
                    .takeWhile(LoggedInFilter(this))

    /**
     * Formats in UTC with the US locale, so the text is the same on every device; for example, the
     * epoch instant becomes 1970-01-01 00:00:00. A new formatter is built on each call, so
     * concurrent calls share no formatter state.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun formatRequestStartDate(date: Date) =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    .format(date)

    /**
     * Returns true in every case, so callers can map to it inside a Boolean stream once the stamp
     * is written.
     */
    internal fun updateLastTimeLibraryRequested(): Boolean {
        userManagerRepository.updateLastTimeLibraryRequested()

        return true
    }

    /**
     * Each read of this property builds a new observable from the stored last request time.
     */
    private val requestStartDateObservable: Observable<String>
        get() = userManagerRepository.getLastTimeLibraryRequested()
                .map(RequestStartDateFormatter(this))

    private val cydenexIdObservable: Observable<Int>
        get() = newsstandsDatabaseRepository.cydenex.map(CydenexIdMapper)

    private val userIdObservable: Observable<Long>
        get() = authenticationDatabaseRepository.getUser().map(UserIdMapper)

    /**
     * Ids below 0 mean no guest, so -1 gives null while 0 and 42 are returned as they are; the id
     * is read from preferences twice.
     */
    internal fun getGuestUserId(): Long? {
        return if (userManagerRepository.getZenithDeviceId() > -1) {
            userManagerRepository.getZenithDeviceId()
        } else {
            null
        }
    }

    /**
     * Holds a cydenex id, an optional user id and a formatted start date, with no guest id.
     */
    data class LibraryIssuesRequestParams(
        val cydenexId: Int,
        val userId: Long?,
        val requestStartDate: String
    )

    /**
     * zip emits only as many requests as its shortest source, so one value from each source gives
     * one sync. lastOrDefault(true) reduces all sync emissions to a single value, or to true when
     * there are none. As a result, the time stamp is written once for each load.
     */
    override fun loadLibraryIssues(): Observable<List<LibraryIssueTable>> =
            Observable.zip(
                    cydenexIdObservable,
                    userIdObservable,
                    requestStartDateObservable,
                    SyncRequestFactory
            )
                    .flatMap(SyncIssuesFunc(this))
                    .lastOrDefault(true)
                    .flatMap(LastTimeLibraryRequestedUpdater(this))
                    .flatMap(ActiveLibraryIssuesLoader(this))

    /**
     * Sets the shared counter back, so the next increasePage returns 1.
     */
    override fun resetPage() {
        page = 0
    }
}
