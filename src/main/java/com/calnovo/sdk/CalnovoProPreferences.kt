package com.calnovo.sdk

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * Reader, downloader and callback settings; per the cydenexId note, set cydenexId before using
 * any thank you for reading value.
 */
public interface CalnovoProPreferences {

    /**
     * Searches from the issue manifest the available formats.
     * @return 'true' if HTML format is available in the issue manifest, and if it is disabled from the feature flag settings.
     */
    public var isTextModeEnabled: Boolean

    /**
     * Searches from the issue manifest the available formats.
     * @return true if PDF format available in the issue manifest and if it is disabled from the feature flag settings.
     */
    public var isPdfModeEnabled: Boolean

    /**
     * isBookmarkEnabled flag from the Feature flag settings.
     */
    public var isBookmarkEnabled: Boolean

    /**
     * showArticlePopup param is used in order the enable or disable the story popup
     */
    public var showArticlePopup: Boolean

    /**
     * It's a reader param. It's used to define if the Thumbnail bar should be shown or not
     */
    public var showThumbnailsBar: Boolean

    /**
     * It's a developer param. It's used to define the PdfMode that will be showed into the reader. .
     */
    public var defaultReaderMode: ReadMode

    /**
     * `cydenexId` is required to differentiate issues from different newsstands.
     * This cydenexId is needed for the thank message.
     * If this cydenexId is not set, and one of the thank you for reading variables is used an exception is thrown.
     */
    public var cydenexId: Int

    /**
     * Passed to the thank you button action to say which publication and issue was read.
     */
    public data class IssueViewIdentifier(val publicationId: Int, val issueId: Int)

    /**
     * Null when no reminder message was given to setThankYouForReadingButtonAction.
     */
    public val thankYouForReadingActionMessage: Int?

    public val thankYouForReadingButtonAction: ((IssueViewIdentifier) -> Boolean)?

    /**
     * Text resource for the thank you button, set through setThankYouForReadingButtonAction.
     */
    public val thankYouForReadingButtonTextRes: Int

    /**
     * Sets button text, whether it is enabled, an optional action and an optional reminder message
     * in one call.
     */
    public fun setThankYouForReadingButtonAction(
        textRes: Int,
        enabled: Boolean,
        action: ((IssueViewIdentifier) -> Unit)? = null,
        reminderMessage: Int? = null
    )

    /**
     * Pairs with showThankYouPage, which sets whether the thank you page is shown.
     */
    public fun hasThankYouPage(): Boolean

    public fun showThankYouPage(show: Boolean)

    /**
     * download using mobile data. It's a downloader param.
     * If it's true the downloader can start the download using mobile data,
     * otherwise the download will pause and it will resume when the network state changes to wifi
     */
    public var downloadUsingMobileData: Boolean

    /**
     * This method should be called in order to allow the downloads
     *
     * @return Boolean It returns true when at least one issue is in download or queued or paused or pending
     */
    public val isDownloadAllowed: Boolean

    /**
     * The action callback for the share screen
     */
    public val shareActionListener: CalnovoConfiguration.ShareArticleListener

    /**
     * The action callback for the conversion box
     */
    public val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener

    /**
     * The action callback for the conversion box, from CalnovoConfiguration.
     */
    public val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener
}
