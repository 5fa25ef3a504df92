/*
 * Reader and download preferences: default reading mode, auto-download, cellular downloads,
 * thumbnail navigation, article popups, available reading modes and login state.
 */
package app.account.interactor

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

interface ReaderSettings {
    /**
     * This value is read as an Int but saved as a ReadMode.
     */
    val defaultReadingMode: Int
    fun saveDefaultReadingMode(defaultReadingMode: ReadMode)
    val isTextReadingModeEnable: Boolean
    val isPdfReadingModeEnable: Boolean
    val automaticallyDownloadIssues: Boolean
    fun saveAutomaticallyDownloadIssues(automaticallyDownloadIssues: Boolean)
    val hasAutoDownload: Boolean
    val downloadUsingCellular: Boolean
    fun saveDownloadUsingCellular(downloadUsingCellular: Boolean)
    val enableThumbnailNavigation: Boolean
    fun saveEnableThumbnailNavigation(enableThumbnailNavigation: Boolean)
    val articlePopupVisibility: Boolean
    fun saveArticlePopupVisibility(articlePopupVisibility: Boolean)
    val readingModes: Array<String>
    val readingModesNames: List<String>
    val isUserLogged: Boolean
}
