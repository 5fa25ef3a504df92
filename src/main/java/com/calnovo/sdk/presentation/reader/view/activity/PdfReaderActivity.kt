/*
 * Shows one issue as PDF pages in reader_view and keeps the toolbar, page bottom sheet, table of
 * contents, themed dialogs, screen brightness and analytics in step with it. User actions from the
 * view, bottom bar and dialogs go to the injected presenter, which answers through the
 * PdfReaderContract.View methods here. Dialogs follow a two-step order: a method builds and stores
 * the fragment and asks the presenter to check the theme, and the presenter then calls the
 * matching show…InXTheme method, which sets the palette and shows it. Download events arrive by
 * EventBus only between onStart and onStop, and most are matched to this issue by publicationId
 * and issueId. readingTimeStart is reset on resume and on each page change, and trackEventPageRead
 * measures reading time from it.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.common.extension.getScreenBrightness
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtils
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerPdfReaderComponent
import com.calnovo.sdk.presentation.dagger.module.ActivityModule
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule
import com.calnovo.sdk.presentation.download.event.DownloadAllPdfPagesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPdfPageCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.OnClickPdfToBookmarkItemListener
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfControlListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.SwitchToTextModeDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import com.calnovo.sdk.utils.AnimationUtils
import com.calnovo.sdk.utils.StringUtils

import app.analytics.Analytics

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.zsdk_pdf_activity_reader.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.error
import org.jetbrains.anko.warn

/**
 * Implements the listener interfaces so that reader_view, the bottom bar, the dialog fragments and
 * the presenter can call back into the activity directly. issueInformation and readerTheme are
 * read and reassigned here but held by BaseReaderActivity.
 */
class PdfReaderActivity :
    BaseReaderActivity(),
    PdfControlListener, PdfReaderContract.View, PdfReaderView.PdfReaderViewListeners,
    OnClickStoryItemListener, OnClickPdfToBookmarkItemListener, ReaderBottomBar.BottomBarListeners,
    TextToolsListener.PdfModeActions, SwitchToTextModeDialogFragment.SwitchToTextModeActionsListener {

  /**
   * Filled in by setupComponent in onCreate. As a lateinit, reading it before injection throws, so
   * nothing may use it before setupComponent runs.
   */
  @Inject
  lateinit var presenter: PdfReaderContract.ViewActions

  /**
   * Passed unchanged to reader_view.openIssue in onCreate.
   */
  @Inject
  lateinit var pdfTronKey: String

  /**
   * Handed to reader_view in setupPdfView.
   */
  @Inject
  lateinit var fileSystemRepository: FileSystemRepository

  /**
   * Built in showStoriesAtThisPageDialog and shown only later, from the presenter's themed
   * callback. Until then it is null, and the ?. calls in those callbacks do nothing.
   */
  private var storiesAtThisPageDialogFragment: StoriesAvailableOnPageDialogFragment? = null

  /**
   * Built in showPdfBookmarkDialog and shown from one of the showPdfBookmarkDialogIn…Theme
   * callbacks.
   */
  private var bookmarkPdfPageDialogFragment: BookmarkPdfPageDialogFragment? = null

  /**
   * Built in onTextToolFeatureNotAvailable and shown from one of the switch-to-text themed
   * callbacks.
   */
  private var switchToTextModeDialogFragment: SwitchToTextModeDialogFragment? = null

  /**
   * Set to true by onNavBarScrolled and cleared by toggleComponents. hideComponents reads it to
   * decide whether the toolbar stays visible before its slide-out animation.
   */
  @Volatile
  private var autoHideCancelled: Boolean = false

  /**
   * Set to false whenever the text tools dialog is opened. onWindowFocusChanged consumes it to
   * hide the chrome once focus returns.
   */
  private var textToolsDialogJustDismissed: Boolean = false

  /**
   * Stays false until the first onWindowFocusChanged, so the first focus gain never triggers the
   * hide in that method.
   */
  private var firstOpenFlag: Boolean = false

  /**
   * Wall-clock millis from which calculateReadingTimeValue counts. It is reset in onResume and
   * onPageChanged.
   */
  private var readingTimeStart: Long = 0

  /**
   * Set before super.onPause and cleared before super.onResume. hideComponents reads it so an
   * animated hide does not touch toolbar visibility while paused.
   */
  private var isPaused: Boolean = false

  /**
   * True when onCreate received saved state. The presenter reads it through viewIsNotRecreated.
   */
  private var recreatedView: Boolean = false

  /**
   * Set by loadTextToolsPreferences and passed to every new TextToolsDialogFragment as its
   * starting brightness.
   */
  private var currentBrightness: Int = 0

  override var showMenuHowToNavigate = true

  /**
   * Orientation captured in onCreate. onSaveInstanceState compares it with the current one to
   * detect a rotation.
   */
  private var currentOrientation: Int = 0

  /**
   * Built lazily, so it is only created the first time showLegacyIssueDialog runs. It cannot be
   * cancelled, and its OK button finishes the activity.
   */
  private val legacyIssueDialog: AlertDialog by lazy {
    AlertDialog.Builder(this)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
        .create()
  }

  override fun onSwipeUp() {
    // nothing to do here
  }

  override fun onBlankDocCreated() {
    // nothing to do here
  }

  override fun onScale(scale: Float, originX: Float, originY: Double) {
    // nothing to do here
  }

  override fun onScaleEnd() {
    // nothing to do here
  }

  override fun showForbiddenDownloadError(e: CalnovoErrorType.MobileDataDownloadNotAllowed) {
    // nothing to do here
  }

  override fun lockOrientationOnPhone() {
    // nothing to do here
  }

  override fun showPage(currentPage: Int, numberOfPages: Int) {
    // nothing to do here
  }

  override fun disableSwitchToTextOption() {
    reader_view.setSwitchToTextEnable(false)
  }

  override fun enableSwitchToTextOption() {
    reader_view.setSwitchToTextEnable(true)
  }

  override fun getCurrentReaderTheme(): ReaderTheme {
    return reader_view.getCurrentReaderTheme()
  }

  override fun isShowingError(): Boolean {
    // Returns false when there is no error snackbar at all. The result is saved under
    // EXTRA_SHOW_ERROR in onSaveInstanceState.
    return getErrorSnackBar()?.isShown ?: false
  }

  /**
   * Presenter callback after loadPreferences. It stores the theme and brightness, applies the
   * theme to reader_view, then applies or reads the brightness.
   */
  override fun loadTextToolsPreferences(viewModeFromPreferences: ReaderTheme, currentBrightness: Int) {
    readerTheme = viewModeFromPreferences
    this.currentBrightness = currentBrightness
    reader_view.setCurrentTheme(readerTheme)
    loadScreenBrightness()
  }

  /**
   * Passes -1 to the presenter, the value that loadScreenBrightness treats as meaning no
   * brightness has been stored.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    presenter.setScreenBrightness(-1)
  }

  /**
   * Hides the chrome and logs a page-read event for the page being left. The reading time counts
   * from readingTimeStart, which onPageChanged then resets for the new page.
   */
  override fun onBeginPageChange() {
    hideComponents()
    trackEventPageRead()
  }

  override fun onBookmarkClicked() {
    onBookmarkSelected()
  }

  /**
   * Applies the brightness to the window live while the user drags the control. Nothing is
   * persisted here.
   */
  override fun onBrightnessChanged(brightness: Int) {
    setScreenBrightness(brightness)
  }

  /**
   * Persists the chosen brightness through the presenter, unlike onBrightnessChanged, which only
   * applies it.
   */
  override fun onBrightnessSaved(brightness: Int) {
    presenter.setScreenBrightness(brightness)
  }

  override fun onClickMenuHowToNavigate() {
    super.onClickMenuHowToNavigate()
    val source = getString(R.string.zsdk_an_value_sourcescreen_pdf_reader)
    presenter.navigateToHowTo(source)
  }

  override fun onClickOtherStories(storiesAvailableOnPage: MutableList<StoriesAvailableOnPageViewItem>, itemView: View) {
    showStoriesAtThisPageDialog(storiesAvailableOnPage, R.string.zsdk_articles_at_this_page)
  }

  /**
   * Finishes after starting the text reader, so this PDF activity is not left underneath it.
   */
  override fun onClickStoryItem(articleId: Int, itemView: View) {
    trackActionChangePDFtoTextPopUp(articleId)
    presenter.navigateToHtmlReader(articleId)
    finish()
  }

  @SuppressLint("RestrictedApi")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Any saved state counts as a recreation, such as after a rotation.
    recreatedView = savedInstanceState != null
    currentOrientation = resources.configuration.orientation
    setContentView(R.layout.zsdk_pdf_activity_reader)
    // Injection must precede every later step, because openIssue, getThumbnails and the listeners
    // all depend on the presenter and the injected fields.
    setupComponent()
    stories_at_this_page_view.setOnClickStoryItemListener(this)
    setupToolbar()
    setupPdfView()
    setupTocLayout()
    // The issue must be opened before any setCurrentPage call below.
    reader_view.openIssue(issueInformation, presenter.getThumbnails(), pdfTronKey)
    val lastItemRead = issueInformation.lastItemRead ?: 0
    // On a fresh start the page comes from the intent extra, falling back to lastItemRead, and
    // then 0 when that is null.
    if (savedInstanceState == null) {
      val currentPage = intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", lastItemRead)
      reader_view.setCurrentPage(currentPage)
      onPageSelected(currentPage)
    } else {
      // On recreation the saved page is adjusted for a rotation by setPdfReaderCurrentPage, and
      // the adjusted page is what onPageSelected receives.
      onPageSelected(setPdfReaderCurrentPage(savedInstanceState, savedInstanceState.getInt("EXTRA_CURRENT_RELATIVE_PAGE", lastItemRead)))
    }
    // After recreation with an error shown, the retry snackbar is shown again and the opening
    // event is not tracked a second time.
    if (errorInReader(savedInstanceState)) {
      showRetrySnackBar()
    } else {
      ReaderTrackerHelper.trackActionReaderOpening(this, issueInformation)
    }
    // Both calls answer asynchronously through View callbacks such as enableSwitchToTextOption and
    // loadTextToolsPreferences.
    presenter.isTextModeEnable()
    presenter.loadPreferences()
    // Applies to a text tools dialog restored by the fragment manager after recreation.
    val currentTextToolsDialogFragment: TextToolsDialogFragment? = getTextToolsDialog()
    if (currentTextToolsDialogFragment != null) {
      // Calls the fragment's onDismiss right away with a stub DialogInterface. The flag is set
      // only if that call invokes cancel or dismiss on the stub.
      currentTextToolsDialogFragment.onDismiss(object : DialogInterface {
        override fun cancel() {
          textToolsDialogJustDismissed = true
        }

        override fun dismiss() {
          textToolsDialogJustDismissed = true
        }
      })
    }
  }

  /**
   * Themes the toolbar and bottom bar through the base class, then the bottom sheet and page
   * background. toc_layout is nullable, so the table of contents is themed only when the layout
   * contains it.
   */
  override fun onDarkThemeSelected() {
    super.onDarkThemeSelected(reader_view.findViewById<ReaderBottomBar>(R.id.bottom_bar), pdf_toolbar, pdf_toolbar_title)
    reader_view.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_night_mode_bottom_sheet_bkg)
    reader_view.setPdfBackground(android.R.color.black)
    val currentTocLayout = toc_layout
    if (currentTocLayout != null) {
      currentTocLayout.onDarkThemeSelected()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases reader_view after super.onDestroy. No other code here releases it.
    reader_view.destroy()
  }

  /**
   * Same steps as onDarkThemeSelected, using the grey resources.
   */
  override fun onGreyThemeSelected() {
    super.onGreyThemeSelected(reader_view.findViewById<ReaderBottomBar>(R.id.bottom_bar), pdf_toolbar, pdf_toolbar_title)
    reader_view.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg)
    reader_view.setPdfBackground(R.color.zsdk_grey_mode_bkg)
    val currentTocLayout = toc_layout
    if (currentTocLayout != null) {
      currentTocLayout.onGreyThemeSelected()
    }
  }

  override fun onHyperLinkClicked(url: String) {
    presenter.navigateToUrl(url)
  }

  /**
   * Same steps as onDarkThemeSelected, using the light resources.
   */
  override fun onLightThemeSelected() {
    super.onLightThemeSelected(reader_view.findViewById<ReaderBottomBar>(R.id.bottom_bar), pdf_toolbar, pdf_toolbar_title)
    reader_view.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_day_mode_bottom_sheet_bkg)
    reader_view.setPdfBackground(android.R.color.white)
    val currentTocLayout = toc_layout
    if (currentTocLayout != null) {
      currentTocLayout.onLightThemeSelected()
    }
  }

  override fun onLowMemory() {
    super.onLowMemory()
    // Forwards the system low-memory signal so the PDF view can free cached data.
    reader_view.purgeMemory()
  }

  override fun onMailToLinkClicked(recipient: String) {
    // The presenter starts the email activity within this call, so a missing mail app surfaces
    // here as ActivityNotFoundException. That case is only logged, and the user sees nothing.
    try {
      presenter.sendEmailToRecipients(recipient)
    } catch (anf: ActivityNotFoundException) {
      warn("There are no email clients installed")
    }
  }

  override fun onNavBarScrolled() {
    // Once the user scrolls the navigation bar, an animated hide leaves the toolbar visibility as
    // it is. The next toggleComponents clears this flag.
    autoHideCancelled = true
  }

  /**
   * Runs when an intent reaches this already-running activity. It jumps to the requested page,
   * using lastItemRead or 0 as the fallback.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val currentPage = intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", issueInformation.lastItemRead ?: 0)
    reader_view.setCurrentPage(currentPage)
    onPageSelected(currentPage)
  }

  override fun onPageChanged(currentPage: Int) {
    // reader_view reports a PDF index, while the presenter works with relative indexes, so the
    // index is converted first.
    presenter.onPageSelected(reader_view.convertPdfIndexToRelativeIndex(currentPage))
    readingTimeStart = System.currentTimeMillis()
  }

  override fun onPageClicked() {
    toggleComponents()
  }

  /**
   * While the issue is still downloading, this asks the downloader to change priority toward the
   * selected position. Once the issue is fully downloaded, it zeroes the progress indicator
   * instead.
   */
  override fun onPageSelected(position: Int) {
    if (!issueInformation.isFullDownloaded) {
      EventBus.getDefault().post(DownloadChangePriorityEvent(issueInformation.publicationId, issueInformation.issueId, 0, position))
    } else {
      reader_view.setDownloadProgress(0)
    }

    when {
      // Position 0 logs an issue-start event and screen. A position equal to numPdfPages logs an
      // issue end, so with 40 pages only position 40 counts as the end. Any other position logs
      // nothing here.
      position == 0 -> {
        trackEventPdfIssueStart(issueInformation)
        trackScreenPdfIssueStart(issueInformation)
      }

      position == issueInformation.numPdfPages -> trackEventPdfIssueEnd(issueInformation)
    }
  }

  override fun onPause() {
    // Set before super.onPause so that hideComponents, if called during pausing, already sees the
    // paused state.
    isPaused = true
    super.onPause()
    reader_view.pause()
    val currentTextToolsDialogFragment: TextToolsDialogFragment? = getTextToolsDialog()
    // Dismisses a visible text tools dialog so it is not left open across the pause.
    if (currentTextToolsDialogFragment != null && currentTextToolsDialogFragment.isVisible) {
      currentTextToolsDialogFragment.dismiss()
    }
    // Logs the page being read when the activity leaves the foreground. onResume restarts the
    // timer.
    trackEventPageRead()
  }

  override fun onPdfBookmarkFromDialogClicked(currentPage: Int) {
    presenter.onBookmarkItemSelected(currentPage)
  }

  /**
   * The old and new modes are ignored, and any mode change leads to the text reader at the visible
   * page.
   */
  override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
    val currentPage = reader_view.currentVisiblePage

    trackActionChangePDFtoTextToolbar(issueInformation, currentPage)
    switchToTextReaderMode(currentPage)
  }

  override fun onResume() {
    isPaused = false
    super.onResume()
    reader_view.resume()
    // Restarts reading time so that paused time is not counted.
    readingTimeStart = System.currentTimeMillis()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    val newOrientation = resources.configuration.orientation
    // The previous orientation is saved only when it changed since onCreate.
    // setPdfReaderCurrentPage uses its presence to adjust the page after rotation.
    if (currentOrientation != newOrientation) {
      outState.putInt("extra_last_orientation", currentOrientation)
    }
    // The page and error state are saved under the keys that onCreate reads back.
    outState.putInt("EXTRA_CURRENT_RELATIVE_PAGE", reader_view.currentVisiblePage)
    outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())
  }

  /**
   * Same steps as onDarkThemeSelected, using the sepia resources.
   */
  override fun onSepiaThemeSelected() {
    super.onSepiaThemeSelected(reader_view.findViewById<ReaderBottomBar>(R.id.bottom_bar), pdf_toolbar, pdf_toolbar_title)
    reader_view.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg)
    reader_view.setPdfBackground(R.color.zsdk_sepia_mode_bkg)
    val currentTocLayout = toc_layout
    if (currentTocLayout != null) {
      currentTocLayout.onSepiaThemeSelected()
    }
  }

  override fun onStart() {
    super.onStart()
    // Paired with the unregister in onStop, so the @Subscribe methods below receive events only
    // while the activity is started.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    // Unregisters before super.onStop to match the registration made after super.onStart.
    EventBus.getDefault().unregister(this)
    super.onStop()
  }

  override fun onSwitchToTextModeClicked() {
    val currentPage = reader_view.currentVisiblePage
    trackActionChangePdfToTextPopUp(issueInformation, currentPage)
    switchToTextReaderMode(currentPage)
  }

  override fun onTableOfContentsClicked() {
    // toc_layout is nullable, so this does nothing when the layout has no table of contents, but
    // the click is still tracked.
    toc_layout?.show()
    trackClickOverview()
  }

  override fun onTextToolFeatureNotAvailable() {
    // Only builds the dialog. It is shown once the presenter calls back one of the
    // showSWitchToTextModeDialogIn…Theme methods.
    switchToTextModeDialogFragment = SwitchToTextModeDialogFragment.newInstance()
    presenter.checkCurrentThemeToShowSwitchToTextModeDialog()
  }

  /**
   * A new dialog is built on every click from the current theme and brightness. onlyPdfMode is
   * true when the issue does not allow HTML.
   */
  override fun onTextToolsClicked() {
    setTextToolsDialog(
        TextToolsDialogFragment.newInstance(
            readerTheme,
            currentReadMode = ReadMode.PDF,
            brightness = currentBrightness,
            onlyPdfMode = !issueInformation.isAllowHtml)
    )

    val currentTextToolsDialogFragment = getTextToolsDialog()
    currentTextToolsDialogFragment?.setTextToolsDialogListener(this)
    getTextToolsDialog()?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    // Cleared when a dialog opens, so onWindowFocusChanged hides the chrome only after this
    // dialog's own dismissal has set the flag.
    textToolsDialogJustDismissed = false
  }

  override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) {
    // The presenter is told first, with both themes, and then the stored and displayed theme
    // switches.
    presenter.onReaderThemeChanged(oldTheme, newTheme)
    readerTheme = newTheme
    reader_view.setCurrentTheme(newTheme)
  }

  override fun onThumbnailPressed(index: Int) {
    trackClickPageThumbnailBar(issueInformation)
    // Only tracks the click and updates download priority. This method makes no setCurrentPage
    // call.
    onPageSelected(index)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Hides the chrome without animation when focus returns after the text tools dialog was
    // dismissed. The first focus gain after creation only sets firstOpenFlag.
    if (hasFocus && firstOpenFlag && textToolsDialogJustDismissed) {
      hideComponents(false)
      textToolsDialogJustDismissed = false
    }
    firstOpenFlag = true
  }

  override fun setReadingProgress(progress: Float) {
    reader_view.setReadingProgress(progress)
  }

  override fun showError(e: Exception) {
    // Shows a generic toast and logs the exception. No retry is offered here.
    Toast.makeText(this, R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT).show()
    error("Pdf Reader Unexpected Error", e)
  }

  override fun showLegacyIssueDialog() {
    legacyIssueDialog.show()
  }

  override fun showPdfBookmarkDialog(pagesToBookmark: List<PdfToBookmarkViewItem>) {
    // Builds the dialog with the candidate pages. The presenter then calls one of the four themed
    // methods, which sets the palette and shows it.
    bookmarkPdfPageDialogFragment = BookmarkPdfPageDialogFragment.newInstance(pagesToBookmark)
    presenter.checkCurrentThemeToShowPdfBookmarksDialog()
  }

  /**
   * The palette is set before showPdfBookmarksDialog. If no dialog was built, both steps do
   * nothing.
   */
  override fun showPdfBookmarkDialogInDarkTheme() {
    bookmarkPdfPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_dark_theme,
        R.color.zsdk_bookmarks_page_dialog_background_dark_theme)

    showPdfBookmarksDialog()
  }

  override fun showPdfBookmarkDialogInGreyTheme() {
    bookmarkPdfPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_grey_theme,
        R.color.zsdk_bookmarks_page_dialog_background_grey_theme)

    showPdfBookmarksDialog()
  }

  override fun showPdfBookmarkDialogInLightTheme() {
    bookmarkPdfPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_light_theme,
        R.color.zsdk_bookmarks_page_dialog_background_light_theme)

    showPdfBookmarksDialog()
  }

  override fun showPdfBookmarkDialogInSepiaTheme() {
    bookmarkPdfPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_sepia_theme,
        R.color.zsdk_bookmarks_page_dialog_background_sepia_theme)

    showPdfBookmarksDialog()
  }

  /**
   * Hides the progress bar, marks the download as failed in the view, and offers a retry that
   * restarts the downloader.
   */
  override fun showRetryView() {
    reader_view.hideProgressBar()
    reader_view.onDownloadError()
    showRetrySnackBar()
  }

  /**
   * Same order as the other themed dialog methods: set the palette, then show.
   */
  override fun showSWitchToTextModeDialogInGreyTheme() {
    switchToTextModeDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_grey_theme,
        R.color.zsdk_select_story_dialog_background_grey_theme)

    showSwitchToTextModeDialog()
  }

  override fun showSWitchToTextModeDialogInLightTheme() {
    switchToTextModeDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_light_theme,
        R.color.zsdk_select_story_dialog_background_light_theme)

    showSwitchToTextModeDialog()
  }

  override fun showSWitchToTextModeDialogInSepiaTheme() {
    switchToTextModeDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_sepia_theme,
        R.color.zsdk_select_story_dialog_background_sepia_theme)

    showSwitchToTextModeDialog()
  }

  /**
   * Same order as the other themed dialog methods: set the palette, then show.
   */
  override fun showSelectStoryDialogInDarkTheme() {
    storiesAtThisPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_dark_theme,
        R.color.zsdk_select_story_dialog_card_item_background_dark_theme,
        R.color.zsdk_select_story_dialog_background_dark_theme)

    showSelectStoryDialog()
  }

  override fun showSelectStoryDialogInGreyTheme() {
    storiesAtThisPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_grey_theme,
        R.color.zsdk_select_story_dialog_card_item_background_grey_theme,
        R.color.zsdk_select_story_dialog_background_grey_theme)

    showSelectStoryDialog()
  }

  override fun showSelectStoryDialogInLightTheme() {
    storiesAtThisPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_light_theme,
        R.color.zsdk_select_story_dialog_card_item_background_light_theme,
        R.color.zsdk_select_story_dialog_background_light_theme)

    showSelectStoryDialog()
  }

  override fun showSelectStoryDialogInSepiaTheme() {
    storiesAtThisPageDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_sepia_theme,
        R.color.zsdk_select_story_dialog_card_item_background_sepia_theme,
        R.color.zsdk_select_story_dialog_background_sepia_theme)

    showSelectStoryDialog()
  }

  /**
   * Stores the fragment and lets the presenter choose which showSelectStoryDialogIn…Theme method
   * to call.
   */
  override fun showStoriesAtThisPageDialog(
    storiesAtThisPage: List<StoriesAvailableOnPageViewItem>,
    title: Int
  ) {
    this.storiesAtThisPageDialogFragment = StoriesAvailableOnPageDialogFragment.newInstance(
        storiesAtThisPage,
        R.layout.zsdk_stories_available_on_page_dialog,
        getString(title)
    )
    presenter.checkCurrentThemeToShowSelectStoryDialog()
  }

  override fun showStoriesAtThisPageView(stories: List<StoriesAvailableOnPageViewItem>) {
    // The strip is shown only when the SDK preference allows article popups. Otherwise it is left
    // as it is.
    if (CalnovoPro.sdk().preferences.showArticlePopup
    ) {
      stories_at_this_page_view.visibility = View.VISIBLE
      stories_at_this_page_view.show(stories)
    }
  }

  override fun showSwitchToTextModeDialogInDarkTheme() {
    switchToTextModeDialogFragment?.setThemePalette(
        R.color.zsdk_dialog_title_dark_theme,
        R.color.zsdk_select_story_dialog_background_dark_theme)

    showSwitchToTextModeDialog()
  }

  override fun toggleBookmarks(switchBookmarks: Boolean) {
    // The bookmark flag is always stored. The bottom bar icon is updated only when bookmarks are
    // enabled in the SDK preferences.
    setCurrentPageHasBookmarks(switchBookmarks)
    if (CalnovoPro.sdk().preferences.isBookmarkEnabled) {
      reader_view.setBookmarkStatus(getCurrentPageHasBookmarks())
    }
  }

  override fun toggleStoryDependentFeatures(stories: Boolean) {
    reader_view.toggleTextModeButton(stories)
  }

  override fun trackAddPdfBookmark(currentPageSelected: Int) {
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_add_pdf_bookmark),
        getTrackingParamsForPdfBookmarks(issueInformation, currentPageSelected))
  }

  override fun trackChangesScreenBrightness() {
    trackActionChangeScreenBrightness()
  }

  override fun trackClickPDFAd(issueInformation: IssueInformation) {
    val trackParams = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
    // Uses reader_view.currentPage, not currentVisiblePage as most other handlers do.
    trackParams[getString(R.string.zsdk_an_param_page)] = reader_view.currentPage.toString()
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_click_pdf_ad), trackParams)
  }

  override fun trackDeletePdfBookmark(currentPageSelected: Int) {
    val trackParamsForPdfBookmarks = getTrackingParamsForPdfBookmarks(issueInformation, currentPageSelected)
    trackParamsForPdfBookmarks[getString(R.string.zsdk_an_param_sourcescreen)] = getString(R.string.zsdk_an_value_sourcescreen_reader)
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_delete_pdf_bookmark), trackParamsForPdfBookmarks)
  }

  override fun updateIssueInformation(issueInformation: IssueInformation) {
    // Replaces the issue held by the base class. Later tracking and event filtering use the new
    // object.
    this.issueInformation = issueInformation
  }

  override fun viewIsNotRecreated(): Boolean {
    return !recreatedView
  }

  /**
   * In landscape the value is a two-page spread, "a-b", built from the folios at currentPage - 1
   * and currentPage. In portrait it is the single folio at currentPage - 1. For example, with
   * currentPage 5 in landscape, the folios come from indexes 4 and 5.
   */
  private fun calculateFolioNumbers(): String {
    return buildString {
      if (UIUtils.isLandscape(baseContext)) {
        append(presenter.getFolioNumberFromPageIndex(issueInformation.issueId, reader_view.currentPage - 1))
        append("-")
        append(presenter.getFolioNumberFromPageIndex(issueInformation.issueId, reader_view.currentPage))
      } else {
        append(presenter.getFolioNumberFromPageIndex(issueInformation.issueId, reader_view.currentPage - 1))
      }
    }
  }

  private fun calculateReadingTimeValue(): String {
    val readingEnd = System.currentTimeMillis()
    // Whole seconds, truncated. For example, 2,900 ms gives "2".
    return TimeUnit.MILLISECONDS.toSeconds(readingEnd - readingTimeStart).toString()
  }

  /**
   * Returns a new map on every call, so callers such as trackDeletePdfBookmark can add keys
   * without affecting other events.
   */
  private fun getTrackingParamsForPdfBookmarks(issue: IssueInformation, pageNumber: Int): MutableMap<String, String> {
    val params = HashMap<String, String>()
    params[getString(R.string.zsdk_an_param_reading_mode_origin)] = getString(R.string.zsdk_an_value_pdf_mode)
    params[getString(R.string.zsdk_an_param_issue_id)] = issue.issueId.toString()
    params[getString(R.string.zsdk_an_param_publication_id)] = issue.publicationId.toString()
    params[getString(R.string.zsdk_an_param_page_number)] = pageNumber.toString()
    return params
  }

  /**
   * Hides various UI elements to enter "Reading view".
   *
   * @param animate Whether bottom navigation should be animated or not.
   */
  private fun hideComponents(animate: Boolean = true) {
    // Without animation the toolbar is hidden at once. With animation, and when auto-hide is not
    // cancelled, the activity is not paused and the toolbar is shown, the toolbar is kept visible
    // for the slide and the flag is cleared.
    if (!animate) {
      pdf_toolbar.visibility = View.GONE
    } else if (!autoHideCancelled && !isPaused && pdf_toolbar.isShown) {
      pdf_toolbar.visibility = View.VISIBLE
      autoHideCancelled = false
    }
    // The slide-up runs in both branches.
    AnimationUtils.slideUpTop(pdf_toolbar)
    reader_view.hideBottomNavigation(animate)
    // Moves the pages bottom sheet down by its own height. The interpolator is set on the returned
    // animator.
    pdf_pages_bottom_sheet.animate().translationY(pdf_pages_bottom_sheet.height.toFloat()).interpolator = AccelerateInterpolator(2f)
  }

  private fun loadScreenBrightness() {
    // -1 means no brightness stored yet, so the current one is read
    if (currentBrightness == -1) {
      currentBrightness = getScreenBrightness()
    } else {
      // Any stored value other than -1 is applied to the window.
      setScreenBrightness(currentBrightness)
    }
  }

  private fun onBookmarkSelected() {
    val currentPageSelected = reader_view.currentVisiblePage
    // In landscape, page 0 bookmarks page 1 directly. For other pages the presenter lists the
    // candidate pages: more than one opens a chooser dialog, exactly one bookmarks the current
    // page, and an empty list does nothing. In portrait the visible page is bookmarked directly.
    if (UIUtils.isLandscape(applicationContext)) {
      if (currentPageSelected == 0) {
        presenter.onBookmarkItemSelected(currentPageSelected + 1)
      } else {
        val pdfThumbnailsToBookmark = presenter.getPdfThumbnailToBookmark(currentPageSelected)
        when {
          pdfThumbnailsToBookmark.size > 1 -> showPdfBookmarkDialog(pdfThumbnailsToBookmark)
          pdfThumbnailsToBookmark.size == 1 -> presenter.onBookmarkItemSelected(currentPageSelected)
        }
      }
    } else {
      presenter.onBookmarkItemSelected(currentPageSelected)
    }
  }

  /**
   * After a rotation from portrait, an even page moves up by one (4 becomes 5) and an odd page is
   * kept. After a rotation from landscape, the page moves down by one (6 becomes 5). In that case
   * the page is set without translation; otherwise setCurrentPage is used. The adjusted page is
   * returned for onPageSelected.
   */
  private fun setPdfReaderCurrentPage(savedInstanceState: Bundle?, currentPage: Int): Int {
    var updatedCurrentPage = currentPage
    when {
      savedInstanceState != null && savedInstanceState.containsKey("extra_last_orientation") -> {
        val lastOrientation = savedInstanceState.getInt("extra_last_orientation")
        when (lastOrientation) {
          Configuration.ORIENTATION_PORTRAIT -> {
            if (updatedCurrentPage % 2 == 0) {
              updatedCurrentPage++
            }
          }

          Configuration.ORIENTATION_LANDSCAPE -> updatedCurrentPage--
        }
        reader_view.setCurrentPageWithoutTranslation(updatedCurrentPage)
      }

      else -> reader_view.setCurrentPage(updatedCurrentPage)
    }
    return updatedCurrentPage
  }

  private fun setupComponent() {
    // Builds the component from the application component with this activity and the current
    // issue, then injects the @Inject fields.
    DaggerPdfReaderComponent.builder()
        .applicationComponent(ApplicationComponentSingleton.applicationComponent)
        .activityModule(ActivityModule(this))
        .pdfReaderModule(PdfReaderModule(this, issueInformation))
        .build()
        .inject(this)
  }

  private fun setupPdfView() {
    // Registers the listeners and the repository before the issue is opened in onCreate, and shows
    // the bottom navigation at start.
    reader_view.setPdfCtrlListeners(this)
    reader_view.setPdfReaderViewListeners(this)
    reader_view.setFileSystemRepository(fileSystemRepository)
    reader_view.showBottomNavigation()
    reader_view.setBottomBarListeners(this)
  }

  private fun setupTocLayout() {
    // A table-of-contents click jumps to firstPage + 1 (firstPage 3 opens page 4), updates
    // download priority for that page, and hides the panel.
    toc_layout?.setup(
        issueInformation = issueInformation,
        readerTheme = readerTheme,
        navigationView = nav_view,
        listener = object : TocLayout.OnClickTocItemListener {
          override fun onClicked(tocStoryView: TocStoryView) {
            reader_view.setCurrentPage(tocStoryView.firstPage + 1)
            onPageSelected(tocStoryView.firstPage + 1)
            toc_layout?.hide()
          }
        })
  }

  private fun setupToolbar() {
    // The title shows publicationName, but only when issueName is non-empty. Otherwise it is
    // blank.
    val title = if (!StringUtils.isEmptyOrNull(issueInformation.issueName)) issueInformation.publicationName else ""
    pdf_toolbar_title.text = title
    setSupportActionBar(pdf_toolbar)
    // Shows the Up arrow and hides the action bar's own title, because pdf_toolbar_title carries
    // the text.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(false)
  }

  private fun showPdfBookmarksDialog() {
    // Shows the dialog and then attaches this activity as the item listener. Both steps do nothing
    // when no dialog was built.
    bookmarkPdfPageDialogFragment?.show(supportFragmentManager, BookmarkPdfPageDialogFragment.TAG)
    bookmarkPdfPageDialogFragment?.setOnClickPdfToBookmarkItemListener(this)
  }

  private fun showRetrySnackBar() {
    val coordinator = findViewById<CoordinatorLayout>(R.id.coordinator_layout)
    // The retry action restarts the downloader through the presenter.
    showRetrySnackbar(coordinator) {
      presenter.startDownloader()
    }
  }

  private fun showSelectStoryDialog() {
    storiesAtThisPageDialogFragment?.show(supportFragmentManager, StoriesAvailableOnPageDialogFragment.TAG)
    storiesAtThisPageDialogFragment?.setOnClickStoryItemListener(this)
  }

  private fun showSwitchToTextModeDialog() {
    switchToTextModeDialogFragment?.setSwitchToTextModeActionsListener(this)
    switchToTextModeDialogFragment?.show(supportFragmentManager, SwitchToTextModeDialogFragment.TAG)
  }

  private fun switchToTextReaderMode(currentPage: Int) {
    presenter.onTextModeClicked(currentPage)
  }

  private fun toggleComponents() {
    // Clears the auto-hide cancel before deciding, so an earlier nav bar scroll does not outlast a
    // tap.
    autoHideCancelled = false
    if (pdf_toolbar.isShown) {
      hideComponents()
    } else {
      AnimationUtils.slideDownFromTop(pdf_toolbar)
      reader_view.showBottomNavigation()
      // Returns the bottom sheet to its resting position, reversing the translation made by
      // hideComponents.
      pdf_pages_bottom_sheet.animate().translationY(.0f).interpolator = DecelerateInterpolator(2f)
    }
  }

  /**
   * Used when a story is chosen on the page, and sends the article id and reader_view.currentPage.
   * trackActionChangePdfToTextPopUp instead sends the given page and the dialog as its source
   * screen.
   */
  private fun trackActionChangePDFtoTextPopUp(relatedArticleId: Int) {
    val trackParams = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
    trackParams[getString(R.string.zsdk_an_param_article_id)] = relatedArticleId.toString()
    trackParams[getString(R.string.zsdk_an_param_page)] = reader_view.currentPage.toString()
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_pdf_to_text_popup), trackParams)
  }

  private fun trackActionChangePDFtoTextToolbar(issue: IssueInformation, currentPageSelected: Int) {
    val trackParams = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issue)
    trackParams[getString(R.string.zsdk_an_param_page)] = currentPageSelected.toString()
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_pdf_to_text_toolbar), trackParams)
  }

  private fun trackActionChangePdfToTextPopUp(issue: IssueInformation, currentPageSelected: Int) {
    val trackParams = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issue)
    trackParams[getString(R.string.zsdk_an_param_page)] = currentPageSelected.toString()
    trackParams[getString(R.string.zsdk_an_param_sourcescreen)] = getString(R.string.zsdk_an_value_sourcescreen_dialog)
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_pdf_to_text_popup), trackParams)
  }

  private fun trackActionChangeScreenBrightness() {
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_screen_brightness))
  }

  private fun trackClickPageThumbnailBar(issue: IssueInformation) {
    Analytics.INSTANCE.trackClick(getString(R.string.zsdk_an_click_page_thumbnail_bar), ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issue))
  }

  private fun trackEventPageRead() {
    // Uses the issue's complete information parameters and adds the folio range and the seconds
    // since readingTimeStart.
    val trackParams = ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this, issueInformation)
    trackParams[getString(R.string.zsdk_an_param_page_number)] = calculateFolioNumbers()
    trackParams[getString(R.string.zsdk_an_param_reading_time)] = calculateReadingTimeValue()
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_event_page_read), trackParams)
  }

  private fun trackEventPdfIssueEnd(issue: IssueInformation) {
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_event_pdf_issue_end), ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issue))
  }

  private fun trackEventPdfIssueStart(issue: IssueInformation) {
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_event_pdf_issue_start), ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issue))
  }

  private fun trackScreenPdfIssueStart(issue: IssueInformation) {
    Analytics.INSTANCE.trackScreen(
        getString(R.string.zsdk_an_screen_group_reader),
        getString(R.string.zsdk_an_screen_reader_pdf_issue_start),
        ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issue))
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDownloadError(event: DownloadErrorEvent) {
    if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
      presenter.onDownloadError(event.exception)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDownloadFinished(event: DownloadFinishedEvent) {
    issueInformation.isHtmlDownloadCompleted = true
    issueInformation.isPdfDownloadCompleted = true
    presenter.setUpdatedIssueInformation(issueInformation)
    reader_view.setDownloadProgress(0)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
    if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
      reader_view.showProgressBar()
      if ((event.issueId == issueInformation.issueId) && (event.publicationId == issueInformation.publicationId)) {
        reader_view.setDownloadProgress(event.issuePercent.toInt())
      }
    }
  }

  /**
   * POSTING delivers the event on the thread that posted it, which need not be the main thread.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onDownloadPdfPageCompleted(event: DownloadPdfPageCompletedEvent) {
    if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
      reader_view.downloaderResponseEvent(event.pageNumber)
      reader_view.thumbnailGeneratedResponseEvent(event.pageNumber)
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onDownloadAllPdfPagesCompleted(event: DownloadAllPdfPagesCompletedEvent) {
    if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
      // Passes -1 instead of a page number to mark that all pages have arrived.
      reader_view.downloaderResponseEvent(-1)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onIssueStarted(event: DownloadIssueStartedEvent) {
    if (event.issueId != issueInformation.issueId) {
      getErrorSnackBar()?.dismiss()
      val currentErrorDialog = getErrorDialog()
      if (currentErrorDialog?.isShowing == true) {
        currentErrorDialog.dismiss()
      }
    }
  }
}
