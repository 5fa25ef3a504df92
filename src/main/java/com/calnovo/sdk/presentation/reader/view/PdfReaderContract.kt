/*
 * Defines the PDF reader's two sides: ViewActions covers brightness, preferences, downloading,
 * email and URL navigation, page and bookmark selection, text mode and thumbnails, while View,
 * which extends BaseReaderViewContract, covers progress, errors and retry, page display, tracking
 * and dialogs. Three checkCurrentThemeToShow actions line up with the switch-to-text-mode,
 * select-story and PDF-bookmark dialogs, and View offers each of those dialogs in dark, sepia,
 * grey and light variants, next to getCurrentReaderTheme.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface PdfReaderContract {
  interface ViewActions {

    fun setScreenBrightness(brightness: Int)
    fun setUpdatedIssueInformation(issueInformation: IssueInformation)
    fun loadPreferences()
    fun checkCurrentThemeToShowSwitchToTextModeDialog()
    fun checkCurrentThemeToShowSelectStoryDialog()
    fun checkCurrentThemeToShowPdfBookmarksDialog()
    fun startDownloader()
    fun sendEmailToRecipients(recipients: String)
    fun navigateToUrl(urlToNavigate: String)
    fun navigateToHowTo(link: String)
    fun onDownloadError(exception: Exception)
    fun onPageSelected(pageNumber: Int)
    fun onBookmarkItemSelected(pageNumber: Int)
    fun onTextModeClicked(pageNumber: Int)
    fun onReaderThemeChanged(previousTheme: ReaderTheme, newTheme: ReaderTheme)
    /**
     * Returns nothing, so any outcome can only reach the screen through side effects, such as the
     * View's enable and disable switch-to-text calls.
     */
    fun isTextModeEnable()
    /**
     * Yields the folio as a String, not a number, from a page index plus a starting folio.
     */
    fun getFolioNumberFromPageIndex(pageIndex: Int, startingFolio: Int): String
    fun navigateToHtmlReader(issueItem: Int)
    /**
     * Returns a mutable ArrayList, unlike getThumbnails below, which returns a read-only List.
     */
    fun getPdfThumbnailToBookmark(pageNumber: Int): ArrayList<PdfToBookmarkViewItem>

    fun getThumbnails(): List<ThumbnailItem>
  }

  interface View : BaseReaderViewContract {
    fun setReadingProgress(currentProgress: Float)
    fun showLegacyIssueDialog()
    fun enableSwitchToTextOption()
    fun disableSwitchToTextOption()
    fun getCurrentReaderTheme(): ReaderTheme
    fun showError(exception: Exception)
    /**
     * Takes the starting folio along with the index, the same pair that
     * getFolioNumberFromPageIndex turns into a folio string.
     */
    fun showPage(pageToShowIndex: Int, startingFolio: Int)
    fun showRetryView()
    fun showStoriesAtThisPageView(storiesAvailability: List<StoriesAvailableOnPageViewItem>)
    fun trackAddPdfBookmark(pageIndex: Int)
    fun trackDeletePdfBookmark(pageIndex: Int)
    fun updateIssueInformation(issueInformation: IssueInformation)
    fun showPdfBookmarkDialog(pdfBookmarks: List<PdfToBookmarkViewItem>)
    fun loadTextToolsPreferences(currentTheme: ReaderTheme, screenBrightness: Int)
    fun isShowingError(): Boolean
    fun finish()
    fun viewIsNotRecreated(): Boolean
    fun toggleStoryDependentFeatures(value: Boolean)
    fun showSWitchToTextModeDialogInLightTheme()
    fun showSWitchToTextModeDialogInGreyTheme()
    fun showSWitchToTextModeDialogInSepiaTheme()
    fun showSwitchToTextModeDialogInDarkTheme()
    fun showStoriesAtThisPageDialog(availableStories: List<StoriesAvailableOnPageViewItem>, pageNumber: Int)
    fun showSelectStoryDialogInDarkTheme()
    fun showSelectStoryDialogInSepiaTheme()
    fun showSelectStoryDialogInGreyTheme()
    fun showSelectStoryDialogInLightTheme()
    fun showPdfBookmarkDialogInDarkTheme()
    fun showPdfBookmarkDialogInGreyTheme()
    fun showPdfBookmarkDialogInLightTheme()
    fun showPdfBookmarkDialogInSepiaTheme()
    fun toggleBookmarks(value: Boolean)
    fun trackClickPDFAd(issueInformation: IssueInformation)
  }
}
