/*
 * Receives each stored reading setting through a load call and shows or hides the PDF, text, mode
 * switch and auto-download sections.
 */
package app.cydenex.contract

interface ReadingOptionsView {

    val sourceScreen: String

    val signInTitle: String

    fun setReadingModeSpinner(readingModes: List<String>)

    /**
     * Takes an Int, unlike the String names given to setReadingModeSpinner.
     */
    fun loadDefaultReadingMode(defaultMode: Int)

    fun loadAutomaticallyDownloadIssues(autoDownload: Boolean)

    fun loadDownloadUsingCellular(allow: Boolean)

    fun loadArticlePopupVisibility(enabled: Boolean)

    fun showPdfReadingOptions()

    fun showTextReadingOptions()

    fun hidePdfReadingOptions()

    fun hideTextReadingOptions()

    fun hideReadingModeSwitch()

    fun showReadingModeSwitch()

    fun showAutoDownload()

    fun loadEnableThumbnailNavigation(enableFlag: Boolean)
}
