/*
 * Reads and writes reader settings: configuration supplies the available reading modes and feature
 * flags, and preferences hold each user's choices. Three setters (cellular download, thumbnail
 * navigation and article popup) compare the new value with the current one and write and track an
 * action only when it differs. saveAutomaticallyDownloadIssues writes and tracks on every call,
 * and saveDefaultReadingMode writes without tracking. For cellular and thumbnails, the current
 * value comes from calnovoSdkInteractor, while the matching getters read userManagerRepository.
 */
package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.preferences.UserPreferences
import com.audiencemedia.app483.R
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class UserSettingsImpl(
    private val userManagerRepository: UserPreferences,
    private val calnovoSdkInteractor: CalnovoSdkFacade,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val configurationRepository: AppConfiguration

) : ReaderSettings {

    override val readingModes: Array<String>
        get() = configurationRepository.readingModes

    override val readingModesNames: List<String>
        get() = configurationRepository.readingModesNames

    override val isPdfReadingModeEnable: Boolean
        get() = configurationRepository.isPdfModeEnable

    override val isTextReadingModeEnable: Boolean
        get() = configurationRepository.isTextModeEnable

    override val hasAutoDownload: Boolean
        get() = configurationRepository.hasAutoDownload()

    override val isUserLogged: Boolean
        get() = userManagerRepository.isUserLogged()

    override val defaultReadingMode: Int
        get() = userManagerRepository.getDefaultReadingMode()

    override val articlePopupVisibility: Boolean
        get() = userManagerRepository.shouldShowArticlePopup()

    /**
     * Compares with the stored preference through articlePopupVisibility, so repeating the same
     * value does nothing.
     */
    private fun showArticlePopupValueHasChanged(newShowArticlePopupCheck: Boolean): Boolean {
        return newShowArticlePopupCheck != articlePopupVisibility
    }

    /**
     * Compares with the SDK facade's value, not with the enableThumbnailNavigation getter.
     */
    private fun saveEnableThumbnailValueHasChanged(newSaveEnableThumbnailCheck: Boolean): Boolean {
        return newSaveEnableThumbnailCheck != calnovoSdkInteractor.enableThumbnailsNavigation()
    }

    /**
     * Compares with the SDK facade's allowMobileDataDownloads, not with the downloadUsingCellular
     * getter.
     */
    private fun downloadUsingCellularValueHasChanged(newDownloadUsingCellularCheck: Boolean): Boolean {
        return newDownloadUsingCellularCheck != calnovoSdkInteractor.allowMobileDataDownloads()
    }

    override val downloadUsingCellular: Boolean
        get() = userManagerRepository.canDownloadUsingCellular()

    override val enableThumbnailNavigation: Boolean
        get() = userManagerRepository.shouldEnableThumbnailNavigation()

    /**
     * For example, if the SDK reports true and true is passed, nothing is saved or tracked;
     * passing false saves and tracks once.
     */
    override fun saveDownloadUsingCellular(usingCellular: Boolean) {
        if (this.downloadUsingCellularValueHasChanged(usingCellular)) {
            userManagerRepository.saveDownloadUsingCellular(usingCellular)
            this.trackingDownloadUsingCellular(usingCellular)
        }
    }

    override val automaticallyDownloadIssues: Boolean
        get() = userManagerRepository.canAutomaticallyDownloadIssues()

    private fun trackingDownloadUsingCellular(usingCellular: Boolean) {
        // The action follows the new value: true records an_action_disable_wifi and false records
        // an_action_enable_wifi.
        val actionId = if (usingCellular) R.string.an_action_disable_wifi else R.string.an_action_enable_wifi
        calnovoAnalyticsRepository.trackAction(actionId)
    }

    private fun trackingShowArticlePopup(shouldShowArticlePopup: Boolean) {
        val actionId = if (shouldShowArticlePopup) R.string.an_action_enable_article_popup else R.string.an_action_disable_article_popup
        calnovoAnalyticsRepository.trackAction(actionId)
    }

    private fun trackingEnableThumbnailNavigation(saveEnableThumbnailNavigation: Boolean) {
        val actionId = if (saveEnableThumbnailNavigation) R.string.an_action_enable_thumb else R.string.an_action_disable_thumb
        calnovoAnalyticsRepository.trackAction(actionId)
    }

    /**
     * Stores the Int form, mode.value, which is what defaultReadingMode later returns.
     */
    override fun saveDefaultReadingMode(mode: ReadMode) {
        userManagerRepository.saveDefaultReadingMode(mode.value)
    }

    override fun saveEnableThumbnailNavigation(saveEnableThumbnailNavigation: Boolean) {
        if (this.saveEnableThumbnailValueHasChanged(saveEnableThumbnailNavigation)) {
            userManagerRepository.saveEnableThumbnailNavigation(saveEnableThumbnailNavigation)
            trackingEnableThumbnailNavigation(saveEnableThumbnailNavigation)
        }
    }

    /**
     * There is no change check, so every call tracks an action, even when the same value is
     * repeated.
     */
    override fun saveAutomaticallyDownloadIssues(automaticallyDownloadIssues: Boolean) {
        userManagerRepository.saveAutomaticallyDownloadIssues(automaticallyDownloadIssues)
        val actionId = if (automaticallyDownloadIssues) R.string.an_action_enable_auto_download else R.string.an_action_disable_auto_download
        calnovoAnalyticsRepository.trackAction(actionId)
    }

    override fun saveArticlePopupVisibility(showArticlePopup: Boolean) {
        // The preference is written before tracking, and both happen only when the value differs.
        if (this.showArticlePopupValueHasChanged(showArticlePopup)) {
            userManagerRepository.setArticlePopupVisibility(showArticlePopup)
            trackingShowArticlePopup(showArticlePopup)
        }
    }

}
