/*
 * Implements the user session repository: it reports login and configuration flags and carries out
 * logout. Logout has three chained stages. clearUserTypeSpecificData removes data according to the
 * user type, LogoutCleanupMapper then clears the stored user, and LogoutResultMapper wipes shared
 * state and emits whether the user is now logged out. Several repositories are internal so that
 * those mapper classes can reach them through this instance.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.preferences.*
import app.search.history.RecentSearchHistory
import app.session.SessionManager
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.database.model.UserTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.Observable

class SessionInteractor(
    internal val authenticationDatabaseRepository: UserRepository,
    internal val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val pushNotificationsRepository: SessionManager,
    private val recentSearchRepository: RecentSearchHistory,
    private val socialLoginInteractor: UserSessionManager,
    private val configurationRepository: AppConfiguration,
    internal val calnovoSdkInteractor: CalnovoSdkFacade,
    internal val newsstandsDatabaseRepository: LibraryIssueRepository
): UserSessionRepository {

    override fun isSocialUser(): Boolean {
        return userManagerRepository.isSocialUser
    }

    override fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged
    }

    override fun hasAuth0(): Boolean {
        return configurationRepository.hasAuth0()
    }

    override fun hasFenravoKit(): Boolean {
        return configurationRepository.hasFenravoKit()
    }

    override fun executeGetUserInformation(): Observable<UserTable> {
        return authenticationDatabaseRepository.getUser()
    }

    /**
     * Each stage runs only after the previous one emits, and runs again for each emission. An
     * error in any stage skips the later ones, so clearCommonData never runs in that case.
     */
    override fun logoutUser(): Observable<Boolean> {
        return clearUserTypeSpecificData().flatMap(LogoutCleanupMapper(this))
            .flatMap(LogoutResultMapper(this))
    }

    private fun clearUserTypeSpecificData(): Observable<Boolean> {
        // The guest check comes first, so a user who is both a guest and logged in takes the guest
        // branch.
        return if (isGuestUser()) {
            // Guests: the SDK's issues are fetched and the user-owned ones deleted, then
            // SetGuestUserAction runs on each emitted result.
            calnovoSdkInteractor.getIssuesInformation()
                .flatMap(
                    FunctionAdapter(
                        ::filterUserIssuesAndDelete
                    )
                )
                .doOnNext(SetGuestUserAction(this))
        } else if (isUserLogged()) {
            // Logged-in users: all library issues are deleted, user preferences are cleaned and
            // the SDK is reset, then ResetSocialUserAction runs.
            val cydenexLibraryIssues = newsstandsDatabaseRepository.deleteLibraryIssues()
            cydenexLibraryIssues.map(UserPreferencesCleaner(this))
                .flatMap(SdkResetter(this))
                .doOnNext(ResetSocialUserAction(this))
        } else {
            // Neither guest nor logged in: nothing is deleted, and only ResetUserTypeAction runs
            // before true is emitted.
            Observable.just(true).doOnNext(ResetUserTypeAction(this))
        }
    }

    private fun isGuestUser(): Boolean {
        // A guest is any user with a positive zenith device id; zero or a negative id means not a
        // guest.
        return userManagerRepository.zenithDeviceId > 0
    }

    internal fun filterUserIssuesAndDelete(issueInfoList: List<IssueInformation>): Observable<Boolean> {
        // owner type 0 marks the issues owned by the user
        val userIssueList = issueInfoList.filter { issue -> issue.ownerType == 0 }
        // With no user-owned issues nothing is deleted and true is emitted, so the logout chain
        // still continues.
        return if (userIssueList.isNotEmpty()) {
            deleteUserIssuesObservable(userIssueList)
        } else {
            Observable.just(true)
        }
    }

    private fun deleteUserIssuesObservable(userIssues: List<IssueInformation>): Observable<Boolean> {
        // The list is flattened back into items, filtered again by OwnerTypeFilter, mapped by
        // IssueIdMapper and gathered with toList, so LibraryIssuesDeleter receives a single list.
        // IssueDeleter then runs on whatever LibraryIssuesDeleter emits.
        return Observable.just(userIssues).flatMapIterable(IssueInformationListIdentity)
            .filter(OwnerTypeFilter).map(IssueIdMapper).toList()
            .flatMap(LibraryIssuesDeleter(this)).flatMap(IssueDeleter(this))
    }

    private fun socialLogout() {
        // The social flag in preferences is cleared only when the social login manager reports a
        // logged-in user.
        if (socialLoginInteractor.isUserLogged) {
            socialLoginInteractor.logoutUser()
            userManagerRepository.setSocialUser(false)
        }
    }

    private fun recentClear() {
        recentSearchRepository.clearRecentSearchHistory()
    }

    internal fun clearCommonData() {
        userManagerRepository.resetPaymentInfoCountryAndStateCode()
        // The analytics identity is reset before the sign-out action is tracked below.
        calnovoAnalyticsRepository.setUserId(0L)
        calnovoAnalyticsRepository.setRemoteIdentifier("")
        pushNotificationsRepository.logout()
        calnovoSdkInteractor.signOut()
        // This must run before clearAnalyticsSignInType, which empties the sign-in type this
        // method reads.
        trackActionLogout()
        socialLogout()
        recentClear()
        userManagerRepository.clearAnalyticsSignInType()
    }

    private fun trackActionLogout() {
        val signInType = userManagerRepository.getAnalyticsSignInType()
        // The sign-out action is sent only when a sign-in type was recorded; an empty type sends
        // nothing.
        if (signInType.isNotEmpty()) {
            val contextData = SparseArray<String>(1)
            contextData.put(R.string.an_param_sign_in_type, signInType)
            calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_out, contextData)
        }
    }

}
