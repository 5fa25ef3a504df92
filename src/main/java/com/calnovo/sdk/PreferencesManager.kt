/*
 * Keeps the SDK's reader preferences. Most flags start from CalnovoConfiguration values and are
 * then held in memory, while the cydenex id and the default reader mode are read from and written
 * to UserRepository. Changing the mobile data flag at once stops or starts the engine's downloader
 * when the device is connected but not on Wi-Fi. setThankYouForReadingButtonAction stores the
 * thank-you page settings together, and the overridden properties read them back. The listeners
 * are fetched from the configuration on every read.
 */
package com.calnovo.sdk

import android.util.Log
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode

internal class PreferencesManager constructor(
    private val userRepository: UserRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val calnovoConfiguration: CalnovoConfiguration,
    private val calnovoProEngine: CalnovoProEngine,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : CalnovoProPreferences {
    /**
     * Starts from the configuration at construction, and each later assignment runs a connectivity
     * check.
     */
    override var downloadUsingMobileData = calnovoConfiguration.allowMobileDataDownloads()
        set(value) {
            field = value

            // Runs after the field is stored, so downloadUsingMobileData already returns the new
            // value when the downloader is stopped or started.
            checkConnectivityUsingConfiguration(value)
        }

    /**
     * The getter always reads userRepository.cydenexId, so callers see the repository value rather
     * than this backing field.
     */
    override var cydenexId: Int = 0
        get() = userRepository.cydenexId
        set(value) {
            field = value
            userRepository.cydenexId = value
            // Keeps analytics events tagged with the same cydenex id the repository now holds.
            calnovoAnalyticsRepository.setCydenexId(value)
        }

    override var showArticlePopup = calnovoConfiguration.showArticlesPopUp()

    override var showThumbnailsBar = calnovoConfiguration.enableThumbnailsNavigation()

    override var isPdfModeEnabled = calnovoConfiguration.isPdfModeEnabled()

    override var isTextModeEnabled = calnovoConfiguration.isTextModeEnabled()

    override var isBookmarkEnabled = calnovoConfiguration.isBookmarkEnabled()


    /**
     * Null until setThankYouForReadingButtonAction is called, because the private setter is only
     * used there.
     */
    override var thankYouForReadingButtonAction: ((CalnovoProPreferences.IssueViewIdentifier) -> Boolean)? = null
        private set

    /**
     * Stays at the default text resource until setThankYouForReadingButtonAction replaces it.
     */
    override var thankYouForReadingButtonTextRes: Int = R.string.zsdk_done
        private set

    /**
     * True by default, and both setThankYouForReadingButtonAction and showThankYouPage write it.
     */
    private var hasThankYouPage: Boolean = true

    private var thankYouForReadingButtonActionMsg: Int? = null
    /**
     * These getters query the configuration on each access instead of caching a listener.
     */
    override val conversionBoxActionListener get() = calnovoConfiguration.getConversionBoxListener()

    override val paywallConversionButtonListener get() = calnovoConfiguration.getPaywallConversionButtonListener()

    override val shareActionListener get() = calnovoConfiguration.getShareArticleListener()

    override fun setThankYouForReadingButtonAction(
        thankYouForReadingButtonTextRes: Int,
        closeOnAction: Boolean,
        action: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
        thankYouForReadingButtonActionMsg: Int?
    ) {
        // Setting an action turns the thank-you page back on, even if showThankYouPage(false) was
        // called earlier.
        hasThankYouPage = true
        this.thankYouForReadingButtonTextRes = thankYouForReadingButtonTextRes
        this.thankYouForReadingButtonActionMsg = thankYouForReadingButtonActionMsg
        // Runs the action and reports whether the issue view should be closed
        thankYouForReadingButtonAction = IssueViewClosePredicate(action, closeOnAction)
    }

    override fun hasThankYouPage() = hasThankYouPage

    override fun showThankYouPage(hasThankYouPage: Boolean) {
        this.hasThankYouPage = hasThankYouPage
    }

    /**
     * Stored in the repository as readerMode.value and converted back with getReadMode on each
     * read.
     */
    override var defaultReaderMode: ReadMode
        get() = getReadMode(userRepository.defaultReaderMode)
        set(readerMode) { userRepository.defaultReaderMode = readerMode.value }

    /**
     * Acts only when connected and not on Wi-Fi, so on Wi-Fi or offline nothing changes. Disabling
     * mobile data stops the downloader. Enabling it starts the downloader, and a
     * MobileDataDownloadNotAllowed thrown by the engine is logged, not rethrown.
     */
    private fun checkConnectivityUsingConfiguration(allowMobileData: Boolean) {
        if (!allowMobileData) {
            if (!connectivityRepository.isWifi() && connectivityRepository.isConnected())
                calnovoProEngine.stopDownloader()
        } else if (!connectivityRepository.isWifi() && connectivityRepository.isConnected()) {
            try {
                calnovoProEngine.startDownloader()
            } catch (mobileDataDownloadNotAllowed: CalnovoErrorType.MobileDataDownloadNotAllowed) {
                Log.e(TAG, mobileDataDownloadNotAllowed.message)
            }
        }
    }


    /**
     * Null unless a message was passed to setThankYouForReadingButtonAction.
     */
    override val thankYouForReadingActionMessage: Int?
        get() = thankYouForReadingButtonActionMsg

    /**
     * Checks if downloads are allowed using current connectivity type and configuration
     */
    override val isDownloadAllowed: Boolean
        get() = connectivityRepository.isWifi() ||
                (connectivityRepository.isMobileData() && downloadUsingMobileData)
}
