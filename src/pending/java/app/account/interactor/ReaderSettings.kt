package app.account.interactor

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * Reading mode, download and display preferences. The default reading mode is read as an Int but
 * saved as a ReadMode. getReadingModes and getReadingModesNames give the modes as an array and as
 * a list.
 */
interface ReaderSettings {
    fun getDefaultReadingMode(): Int
    fun saveDefaultReadingMode(defaultReadingMode: ReadMode)
    fun isTextReadingModeEnable(): Boolean
    fun isPdfReadingModeEnable(): Boolean
    fun getAutomaticallyDownloadIssues(): Boolean
    fun saveAutomaticallyDownloadIssues(automaticallyDownloadIssues: Boolean)
    fun getHasAutoDownload(): Boolean
    fun getDownloadUsingCellular(): Boolean
    fun saveDownloadUsingCellular(downloadUsingCellular: Boolean)
    fun getEnableThumbnailNavigation(): Boolean
    fun saveEnableThumbnailNavigation(enableThumbnailNavigation: Boolean)
    fun getArticlePopupVisibility(): Boolean
    fun saveArticlePopupVisibility(articlePopupVisibility: Boolean)
    fun getReadingModes(): Array<String>
    fun getReadingModesNames(): List<String>
    fun isUserLogged(): Boolean
}
