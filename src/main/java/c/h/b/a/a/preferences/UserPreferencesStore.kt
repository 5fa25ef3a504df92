/*
 * Implements UserPreferences over one SharedPreferences instance: each getter reads a fixed key
 * with a default, and each setter writes through small editor helpers. Most writes use apply,
 * which updates the in-memory values at once and writes to disk later; only the default reading
 * mode uses a blocking commit. Several setters also push the new value to the IssueRepository so
 * the reader stays in step, and one analytics flag lives in AppConfiguration instead. Login state
 * is stored as an AuthType int and is migrated from a legacy boolean on the first read.
 */
package c.h.b.a.a.preferences

import android.content.SharedPreferences
import app.config.settings.AppConfiguration
import app.preferences.UserPreferences
import app.library.issues2.IssueRepository
import app.bookmarks.model.DisplayMode
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryFilters
import app.bookmarks.model.ListItemType
import app.bookmarks.model.getSortingFrom
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import java.util.Date
import rx.Observable

class UserPreferencesStore(
        private val sharedPreferences: SharedPreferences,
        private val configurationRepository: AppConfiguration,
        private val calnovoSdkRepository: IssueRepository
) : UserPreferences {

    /**
     * value is the int stored under TYPE_USER_LOGGED; GUEST_AND_USER (3) marks a session that has
     * logged in both as guest and as user.
     */
    enum class AuthType private constructor(val value: Int) {
        NONE(0),
        GUEST(1),
        USER(2),
        GUEST_AND_USER(3)
    }

    private fun getBooleanFromPreferences(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    private fun getIntFromPreferences(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    private fun getLongFromPreferences(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * Returns the platform's nullable result unchanged, so each caller decides how to treat null.
     */
    private fun getStringFromPreferences(key: String, defaultValue: String): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * Runs after cleanup removes KEY_DEFAULT_READING_MODE. Because apply has already updated
     * memory, the read falls back to the configuration default, which is then committed and pushed
     * to the reader SDK.
     */
    private fun reinitializeDefaultReadingMode() {
        val defaultReadingMode = getDefaultReadingMode()
        saveDefaultReadingMode(defaultReadingMode)
    }

    private fun removeKeyFromPreferences(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * apply changes the in-memory values at once and writes to disk in the background, so a read
     * right after this sees the new value.
     */
    private fun storeBooleanInPreferences(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun storeIntInPreferences(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun storeLongInPreferences(key: String, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    private fun storeStringInPreferences(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * commit blocks until the value reaches disk; its boolean result is not checked.
     */
    private fun syncStoreIntInPreferences(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    override fun canAutomaticallyDownloadIssues(): Boolean {
        return getBooleanFromPreferences("KEY_AUTOMATICALLY_DOWNLOAD_ISSUES", false)
    }

    override fun canDownloadUsingCellular(): Boolean {
        return getBooleanFromPreferences("KEY_DOWNLOAD_USING_CELLULAR", false)
    }

    /**
     * Removes filters, sync state, reading mode, last request time, user id, callback URL and
     * remote identifier in one edit, then restores a default reading mode. Login type, onboarding,
     * download and payment keys stay in place. Always returns true.
     */
    override fun cleanupUserPreferences(): Boolean {
        val editor = sharedPreferences.edit()
        editor.remove("KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER")
        editor.remove("KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER")
        editor.remove("KEY_MY_LIBRARY_FILTERS_DOWNLOADED")
        editor.remove("KEY_IS_LIBRARY_SYNCED")
        editor.remove("KEY_DEFAULT_READING_MODE")
        editor.remove("KEY_LAST_TIME_LIBRARY_REQUESTED")
        editor.remove("user_id")
        editor.remove("KEY_CALLBACK_URL")
        editor.remove("KEY_REMOTE_IDENTIFIER")
        editor.apply()
        reinitializeDefaultReadingMode()
        return true
    }

    override fun clearAnalyticsSignInType() {
        // Stores an empty string instead of removing the key; the getter returns "" in both cases.
        storeStringInPreferences("KEY_ANALYTICS_SIGN_IN_TYPE", "")
    }

    override fun getAnalyticsSignInType(): String {
        // The elvis operator keeps the return type non-null even if the platform returns null.
        return getStringFromPreferences("KEY_ANALYTICS_SIGN_IN_TYPE", "") ?: ""
    }

    override fun getAnalyticsSignUpType(): String {
        return getStringFromPreferences("KEY_ANALYTICS_SIGN_UP_TYPE", "") ?: ""
    }

    override fun getAuthTypeUserLogged(): AuthType {
        // -1 means the typed key has never been written.
        var typeUserLogged = getIntFromPreferences("TYPE_USER_LOGGED", -1)

        // Migrates the legacy boolean login flag to the typed login state
        if (-1 == typeUserLogged) {
            // The legacy flag true with a user id of 7 gives USER (2); the flag true with id 0, or
            // the flag false, gives NONE (0).
            if (getBooleanFromPreferences("user_logged", false)) {
                typeUserLogged = if (getUserId() > 0)
                    AuthType.USER.value
                else
                    AuthType.NONE.value
            } else {
                typeUserLogged = AuthType.NONE.value
            }
            // Removing the legacy key and storing the typed value limits this branch to the first
            // read.
            removeKeyFromPreferences("user_logged")
            storeIntInPreferences("TYPE_USER_LOGGED", typeUserLogged)
        }

        // Any stored int outside 1..3, such as 5, maps to NONE.
        return when (typeUserLogged) {
            AuthType.GUEST.value -> AuthType.GUEST
            AuthType.USER.value -> AuthType.USER
            AuthType.GUEST_AND_USER.value -> AuthType.GUEST_AND_USER
            else -> AuthType.NONE
        }
    }

    override fun getDefaultReadingMode(): Int {
        // The fallback is computed even when a value is stored, so readingModes must hold at least
        // one entry. If its first entry is "pdf", the default is PDF; otherwise it is TEXT.
        return getIntFromPreferences("KEY_DEFAULT_READING_MODE",
                if ("pdf" == configurationRepository.readingModes[0])
                    ReadMode.PDF.value
                else
                    ReadMode.TEXT.value
        )
    }

    override fun getDefaultReadingModeForReaderSDK(): ReadMode {
        // Converts the stored int through getReadMode into the reader SDK's type.
        return getReadMode(getDefaultReadingMode())
    }

    override fun getLastIssueToPurchaseInfo(): Pair<Int, Int> {
        // -1 in either slot means nothing was saved; the two ids are read independently.
        val lastPublicationId = getIntFromPreferences("last_issue_to_purchase_publication_id", -1)
        val lastIssueId = getIntFromPreferences("last_issue_to_purchase_issue_id", -1)
        return Pair(lastPublicationId, lastIssueId)
    }

    override fun getLastTimeLibraryRequested(): Observable<Date> {
        val lastTimeLibraryRequestedInMillis = getLongFromPreferences("KEY_LAST_TIME_LIBRARY_REQUESTED", -1)
        // A missing timestamp maps to the epoch, Date(0), so any elapsed-time check treats the
        // library as never requested. The value is read when this method runs, not on
        // subscription.
        return Observable.just(if (lastTimeLibraryRequestedInMillis == -1L) Date(0) else Date(lastTimeLibraryRequestedInMillis))
    }

    override fun getMyLibraryBookmarkFilters(): LibraryFilters {
        // Only the sort option is stored for bookmarks; download status and display mode are fixed
        // to Downloaded and Large.
        val sortOption = getIntFromPreferences("KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER", ListItemType.ValueZero.value)

        return LibraryFilters(getSortingFrom(sortOption), DownloadStatus.Downloaded, DisplayMode.Large)
    }

    override fun getMyLibraryFilters(): LibraryFilters {
        val sorting = getSortingFrom(getIntFromPreferences("KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER", ListItemType.ValueZero.value))

        val downloadStatus = if (getBooleanFromPreferences("KEY_MY_LIBRARY_FILTERS_DOWNLOADED", false))
            DownloadStatus.Downloaded
        else
            DownloadStatus.NotDownloaded

        // An archived flag of true gives Standard and false gives Compact. Saving a Large display
        // mode writes false, so it reads back as Compact.
        val displayMode = if (getBooleanFromPreferences("KEY_MY_LIBRARY_FILTERS_ARCHIVED", false))
            DisplayMode.Standard
        else
            DisplayMode.Compact

        return LibraryFilters(sorting, downloadStatus, displayMode)
    }

    override fun getMyLibrarySortType(): ListItemType {
        // Uses its own key, separate from the sorting kept in the library filters.
        return getSortingFrom(getIntFromPreferences("KEY_MY_LIBRARY_SORT_TYPE", ListItemType.ValueZero.value))
    }

    override fun getCydenexId(): Int {
        // 0 when never set.
        return getIntFromPreferences("KEY_CYDENEX_ID", 0)
    }

    override fun getCydenexLocaleCode(): String? {
        return getStringFromPreferences("KEY_CYDENEX_LOCALE_CODE", "")
    }

    override fun getPaymentProfileCountryCode(): String? {
        return getStringFromPreferences("KEY_PAYMENT_PROFILE_COUNTRY_CODE", "")
    }

    override fun getPaymentProfileStateCode(): String? {
        return getStringFromPreferences("KEY_PAYMENT_PROFILE_STATE_CODE", "")
    }

    override fun getRemoteIdentifier(): String {
        // With a non-null default, an absent key returns "".
        var remoteIdentifier = getStringFromPreferences("KEY_REMOTE_IDENTIFIER", "")

        return remoteIdentifier!!
    }

    override fun getRemoteSyncCallback(): String {
        // As with the remote identifier, an absent key returns "".
        var callbackUrl = getStringFromPreferences("KEY_CALLBACK_URL", "")

        return callbackUrl!!
    }

    override fun getUserId(): Long {
        // 0 when unset; getAuthTypeUserLogged counts only values above 0 as a real user.
        return getLongFromPreferences("user_id", 0L)
    }

    override fun getZenithDeviceId(): Long {
        // -1 when no device id has been stored.
        return getLongFromPreferences("zenith_device_id", -1)
    }

    override fun hasMigratedIssueDates(): Boolean {
        // False both when the key is absent and when it holds false.
        return if (sharedPreferences.contains("issue_dates_migrated")) sharedPreferences.getBoolean("issue_dates_migrated", false) else false
    }

    override fun hasSeenOnboarding(): Boolean {
        return getBooleanFromPreferences("KEY_HAS_SEEN_ONBOARDING", false)
    }

    override fun isLibrarySynced(): Boolean {
        return getBooleanFromPreferences("KEY_IS_LIBRARY_SYNCED", false)
    }

    override fun isPaymentProfileCountryMatched(): Boolean {
        // Only the key's presence counts; its stored value is never read, and cleanup does not
        // remove it.
        return sharedPreferences.contains("country_matched")
    }

    override fun isSocialUser(): Boolean {
        return getBooleanFromPreferences("KEY_IS_SOCIAL_USER", false)
    }

    override fun isUserLogged(): Boolean {
        // May run the legacy login migration as a side effect. True only for USER and
        // GUEST_AND_USER.
        val typeUserLogged = getAuthTypeUserLogged()
        return AuthType.USER == typeUserLogged || AuthType.GUEST_AND_USER == typeUserLogged
    }

    override fun removeLastIssueToPurchaseInfo() {
        removeKeyFromPreferences("last_issue_to_purchase_publication_id")
        removeKeyFromPreferences("last_issue_to_purchase_issue_id")
    }

    override fun removeLastTimeLibraryRequested() {
        removeKeyFromPreferences("KEY_LAST_TIME_LIBRARY_REQUESTED")
    }

    override fun resetPaymentInfoCountryAndStateCode() {
        // Empty strings match the getters' defaults, so a reset value and a never-set value read
        // the same.
        storeStringInPreferences("KEY_PAYMENT_PROFILE_COUNTRY_CODE", "")
        storeStringInPreferences("KEY_PAYMENT_PROFILE_STATE_CODE", "")
    }

    override fun saveAutomaticallyDownloadIssues(canAutomaticallyDownloadIssues: Boolean) {
        storeBooleanInPreferences("KEY_AUTOMATICALLY_DOWNLOAD_ISSUES", canAutomaticallyDownloadIssues)
    }

    override fun saveDefaultReadingMode(defaultReadingMode: Int) {
        // The commit finishes before the SDK is told, so the value is on disk first.
        syncStoreIntInPreferences("KEY_DEFAULT_READING_MODE", defaultReadingMode)
        calnovoSdkRepository.setDefaultReaderMode(defaultReadingMode)
    }

    override fun saveDownloadUsingCellular(canDownloadUsingCellular: Boolean) {
        // Stored for the getter and also passed to the SDK so its downloads follow the same
        // setting.
        storeBooleanInPreferences("KEY_DOWNLOAD_USING_CELLULAR", canDownloadUsingCellular)
        calnovoSdkRepository.setAllowMobileDataDownloads(canDownloadUsingCellular)
    }

    override fun saveEnableLocalytics(canEnableLocalytics: Boolean) {
        // Kept in AppConfiguration, not in these preferences; the matching getter reads it back
        // from there.
        configurationRepository.isLocalyticsEnabled = canEnableLocalytics
    }

    override fun saveEnableThumbnailNavigation(shouldEnableThumbnailNavigation: Boolean) {
        // Stored for shouldEnableThumbnailNavigation, whose default is true, and pushed to the
        // SDK.
        storeBooleanInPreferences("KEY_ENABLE_THUBMNAIL_NAVIGATION", shouldEnableThumbnailNavigation)
        calnovoSdkRepository.showThumbnailNavigation(shouldEnableThumbnailNavigation)
    }

    override fun saveLastIssueToPurchaseInfo(publicationId: Int, issueId: Int) {
        // Pairs with getLastIssueToPurchaseInfo, which returns -1 for any id not saved here.
        storeIntInPreferences("last_issue_to_purchase_publication_id", publicationId)
        storeIntInPreferences("last_issue_to_purchase_issue_id", issueId)
    }

    override fun saveLibrarySynced(isLibrarySynced: Boolean) {
        storeBooleanInPreferences("KEY_IS_LIBRARY_SYNCED", isLibrarySynced)
    }

    override fun saveMyLibraryBookmarkFilters(myLibraryFilters: LibraryFilters) {
        // Only sorting is saved, matching what getMyLibraryBookmarkFilters reads.
        storeIntInPreferences("KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER", myLibraryFilters.sorting.value)
    }

    override fun saveMyLibraryFilters(myLibraryFilters: LibraryFilters) {
        storeIntInPreferences("KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER", myLibraryFilters.sorting.value)
        // Downloaded is stored as true and every other status as false, which reads back as
        // NotDownloaded.
        storeBooleanInPreferences("KEY_MY_LIBRARY_FILTERS_DOWNLOADED", myLibraryFilters.downloadStatus == DownloadStatus.Downloaded)
        storeBooleanInPreferences("KEY_MY_LIBRARY_FILTERS_ARCHIVED", myLibraryFilters.archiveFilter == DisplayMode.Standard)
    }

    override fun saveMyLibrarySortType(sorting: ListItemType) {
        storeIntInPreferences("KEY_MY_LIBRARY_SORT_TYPE", sorting.value)
    }

    override fun savePaymentProfileCountryAndStateCode(countryCode: String, stateCode: String?) {
        storeStringInPreferences("KEY_PAYMENT_PROFILE_COUNTRY_CODE", countryCode)
        // A null stateCode removes the key, so the getter then returns "".
        storeStringInPreferences("KEY_PAYMENT_PROFILE_STATE_CODE", stateCode)
    }

    override fun saveRemoteIdentifier(remoteIdentifier: String) {
        storeStringInPreferences("KEY_REMOTE_IDENTIFIER", remoteIdentifier)
    }

    override fun saveRemoteSyncCallback(callbackUrl: String) {
        storeStringInPreferences("KEY_CALLBACK_URL", callbackUrl)
    }

    override fun setAnalyticsSignInType(signInType: String) {
        storeStringInPreferences("KEY_ANALYTICS_SIGN_IN_TYPE", signInType)
    }

    override fun setAnalyticsSignUpType(signUpType: String) {
        storeStringInPreferences("KEY_ANALYTICS_SIGN_UP_TYPE", signUpType)
    }

    override fun setArticlePopupVisibility(shouldShowArticlePopup: Boolean) {
        // Saved for shouldShowArticlePopup and applied to the reader SDK at once.
        storeBooleanInPreferences("KEY_SHOW_ARTICLE_POPUP", shouldShowArticlePopup)
        calnovoSdkRepository.setArticlePopupVisibility(shouldShowArticlePopup)
    }

    override fun setHasSeenOnboarding(shouldEnableOnboarding: Boolean) {
        storeBooleanInPreferences("KEY_HAS_SEEN_ONBOARDING", shouldEnableOnboarding)
    }

    override fun setIssueDatesMigrationCompleted(isCompleted: Boolean) {
        // Read back by hasMigratedIssueDates.
        storeBooleanInPreferences("issue_dates_migrated", isCompleted)
    }

    override fun setCydenexId(cydenexId: Int) {
        storeIntInPreferences("KEY_CYDENEX_ID", cydenexId)
    }

    override fun setCydenexLocaleCode(localeCode: String?) {
        // A null locale code removes the key, and the getter then returns "".
        storeStringInPreferences("KEY_CYDENEX_LOCALE_CODE", localeCode)
    }

    override fun setPaymentProfileCountryMatched() {
        // Only the key's presence matters to isPaymentProfileCountryMatched.
        storeBooleanInPreferences("country_matched", true)
    }

    override fun setSocialUser(isSocialUser: Boolean) {
        storeBooleanInPreferences("KEY_IS_SOCIAL_USER", isSocialUser)
    }

    override fun setTypeUserLogged(typeUserLogged: AuthType) {
        // Starts as the requested type; NONE and any case not matched below are stored unchanged.
        var actualTypeUserLogged = typeUserLogged
        // Logging in as guest and as user in either order combines both states
        if (AuthType.GUEST == typeUserLogged) {
            // Example: with USER (2) stored, setting GUEST stores GUEST_AND_USER (3).
            if (getAuthTypeUserLogged() in setOf(AuthType.USER, AuthType.GUEST_AND_USER))
                actualTypeUserLogged = AuthType.GUEST_AND_USER
        } else if (AuthType.USER == typeUserLogged && AuthType.GUEST == getAuthTypeUserLogged()) {
            actualTypeUserLogged = AuthType.GUEST_AND_USER
        }
        storeIntInPreferences("TYPE_USER_LOGGED", actualTypeUserLogged.value)
    }

    override fun setUserId(userId: Long) {
        // Read by the login migration, which needs a value above 0 to choose USER.
        storeLongInPreferences("user_id", userId)
    }

    override fun setZenithDeviceId(zenithDeviceId: Long) {
        storeLongInPreferences("zenith_device_id", zenithDeviceId)
    }

    override fun shouldEnableLocalytics(): Boolean {
        return configurationRepository.isLocalyticsEnabled
    }

    override fun shouldEnableThumbnailNavigation(): Boolean {
        // Defaults to true, unlike the other flags here.
        return getBooleanFromPreferences("KEY_ENABLE_THUBMNAIL_NAVIGATION", true)
    }

    override fun shouldShowArticlePopup(): Boolean {
        return getBooleanFromPreferences("KEY_SHOW_ARTICLE_POPUP", false)
    }

    override fun updateLastTimeLibraryRequested() {
        // Stores the current wall-clock time in epoch milliseconds, which
        // getLastTimeLibraryRequested reads back.
        storeLongInPreferences("KEY_LAST_TIME_LIBRARY_REQUESTED", Date().time)
    }
}
