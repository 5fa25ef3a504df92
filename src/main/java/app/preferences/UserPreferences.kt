/*
 * Declares the user's stored preferences and session values as paired setters and getters. Below
 * the interface, extension properties wrap those getters and two of the setters so Kotlin callers
 * can use property syntax. The extensions hold no state of their own, because each get or set
 * forwards to the matching interface method and storage comes entirely from the implementation.
 */
package app.preferences

import app.bookmarks.model.LibraryFilters
import app.bookmarks.model.ListItemType
import c.h.b.a.a.preferences.UserPreferencesStore.AuthType

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import java.util.Date

import rx.Observable

/**
 * Provides the preferences of the user
 */
interface UserPreferences {

    fun saveAutomaticallyDownloadIssues(autoDownload: Boolean)

    fun canAutomaticallyDownloadIssues(): Boolean

    fun saveDownloadUsingCellular(downloadUsingCellular: Boolean)

    fun canDownloadUsingCellular(): Boolean

    fun setHasSeenOnboarding(hasSeenOnboarding: Boolean)

    fun hasSeenOnboarding(): Boolean

    fun saveMyLibraryFilters(myLibraryFilters: LibraryFilters)

    fun getMyLibraryFilters(): LibraryFilters

    fun saveMyLibrarySortType(sortType: ListItemType)

    fun getMyLibrarySortType(): ListItemType

    fun saveMyLibraryBookmarkFilters(bookmarkFilters: LibraryFilters)

    fun getMyLibraryBookmarkFilters(): LibraryFilters

    fun saveDefaultReadingMode(readingModePosition: Int)

    fun getDefaultReadingMode(): Int

    /**
     * Gives the default as the reader SDK's ReadMode type, while saveDefaultReadingMode and
     * getDefaultReadingMode deal in an Int position.
     */
    fun getDefaultReadingModeForReaderSDK(): ReadMode

    fun setIssueDatesMigrationCompleted(migrationCompleted: Boolean)

    fun hasMigratedIssueDates(): Boolean

    fun getAnalyticsSignInType(): String

    fun setAnalyticsSignInType(signInType: String)

    fun getAnalyticsSignUpType(): String

    fun setAnalyticsSignUpType(signUpType: String)

    fun clearAnalyticsSignInType()

    fun resetPaymentInfoCountryAndStateCode()

    fun cleanupUserPreferences(): Boolean

    fun getUserId(): Long

    fun setUserId(userId: Long)

    fun setSocialUser(isSocialUser: Boolean)

    fun getRemoteIdentifier(): String

    fun saveRemoteIdentifier(remoteIdentifier: String)

    fun getRemoteSyncCallback(): String

    fun saveRemoteSyncCallback(remoteSyncCallback: String)

    /**
     * The country code is required but the state code may be null, and both matching getters
     * return nullable Strings, so a profile with nothing saved can be represented.
     */
    fun savePaymentProfileCountryAndStateCode(countryCode: String, stateCode: String?)

    fun getPaymentProfileCountryCode(): String?

    fun getPaymentProfileStateCode(): String?

    fun setPaymentProfileCountryMatched()

    fun isPaymentProfileCountryMatched(): Boolean

    fun updateLastTimeLibraryRequested()

    /**
     * This is the only getter that returns an rx Observable. updateLastTimeLibraryRequested takes
     * no argument, so the implementation picks the time it records.
     */
    fun getLastTimeLibraryRequested(): Observable<Date>

    fun removeLastTimeLibraryRequested()

    fun saveLastIssueToPurchaseInfo(issueId: Int, articleId: Int)

    /**
     * Both halves of the Pair are nullable, so the issue id or the article id can be absent even
     * though saveLastIssueToPurchaseInfo takes non-null Ints.
     */
    fun getLastIssueToPurchaseInfo(): Pair<Int?, Int?>

    fun removeLastIssueToPurchaseInfo()

    fun shouldShowArticlePopup(): Boolean

    fun setArticlePopupVisibility(shouldShow: Boolean)

    fun saveLibrarySynced(isSynced: Boolean)

    fun isLibrarySynced(): Boolean

    fun setCydenexId(cydenexId: Int)

    /**
     * Stored cydenex id, also sent to the issue repository.
     */
    fun getCydenexId(): Int

    fun setCydenexLocaleCode(localeCode: String?)

    fun getCydenexLocaleCode(): String?

    fun setZenithDeviceId(deviceId: Long)

    fun getZenithDeviceId(): Long

    fun isSocialUser(): Boolean

    fun saveEnableLocalytics(isLocalyticsEnable: Boolean)

    fun shouldEnableLocalytics(): Boolean

    fun setTypeUserLogged(userLogged: AuthType)

    fun getAuthTypeUserLogged(): AuthType

    fun isUserLogged(): Boolean

    fun saveEnableThumbnailNavigation(enable: Boolean)

    fun shouldEnableThumbnailNavigation(): Boolean
}

/*
 * Property forms of the getters and setters above, as the Kotlin callers read and write them.
 */
val UserPreferences.userId: Long get() = getUserId()
/**
 * The property shares its name with the isUserLogged() member, and the parenthesised call resolves
 * to that member function, so the getter does not recurse. The same holds for isSocialUser and
 * isPaymentProfileCountryMatched.
 */
val UserPreferences.isUserLogged: Boolean get() = isUserLogged()
val UserPreferences.isSocialUser: Boolean get() = isSocialUser()
val UserPreferences.zenithDeviceId: Long get() = getZenithDeviceId()
val UserPreferences.cydenexId: Int get() = getCydenexId()
/**
 * Both read and write forward directly, so assigning null passes null straight to
 * setCydenexLocaleCode.
 */
var UserPreferences.cydenexLocaleCode: String?
    get() = getCydenexLocaleCode()
    set(value) = setCydenexLocaleCode(value)
/**
 * Writes go to setHasSeenOnboarding, and the getter calls the member function hasSeenOnboarding()
 * rather than this property.
 */
var UserPreferences.hasSeenOnboarding: Boolean
    get() = hasSeenOnboarding()
    set(value) = setHasSeenOnboarding(value)
val UserPreferences.paymentProfileCountryCode: String? get() = getPaymentProfileCountryCode()
val UserPreferences.paymentProfileStateCode: String? get() = getPaymentProfileStateCode()
val UserPreferences.isPaymentProfileCountryMatched: Boolean get() = isPaymentProfileCountryMatched()
val UserPreferences.remoteIdentifier: String get() = getRemoteIdentifier()
val UserPreferences.authTypeUserLogged: AuthType get() = getAuthTypeUserLogged()
/**
 * Each access calls getLastTimeLibraryRequested again, and the extension caches nothing.
 */
val UserPreferences.lastTimeLibraryRequested: Observable<Date> get() = getLastTimeLibraryRequested()
val UserPreferences.lastIssueToPurchaseInfo: Pair<Int?, Int?> get() = getLastIssueToPurchaseInfo()
