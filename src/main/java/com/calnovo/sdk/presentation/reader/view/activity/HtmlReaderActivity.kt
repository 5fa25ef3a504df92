/*
 * Shows an issue's stories, ads and cover as pages in a ViewPager, alongside a bottom bar, a
 * table-of-contents drawer and analytics tracking. The presenter makes the navigation decisions.
 * The flow runs onResume, then presenter.loadStories, then loadStories, which installs the adapter
 * and asks the presenter to navigate to storyId; the presenter answers through navigateToStory,
 * navigateToAd or navigateToCoverImage. Download progress arrives as EventBus events, which are
 * handled only between onStart and onStop. Most of these events are filtered to the open issue,
 * and completed stories or ads are re-posted as availability events. The fields stories, storyId
 * and readingTimeStart are shared by navigation, download handling and article-read tracking.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import android.util.SparseArray
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import com.google.android.material.navigation.NavigationView
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerHtmlReaderComponent
import com.calnovo.sdk.presentation.dagger.module.ActivityModule
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryAdCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryCompletedEvent
import com.calnovo.sdk.presentation.reader.event.AdAvailableEvent
import com.calnovo.sdk.presentation.reader.event.StoryAvailableEvent
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the reader view contract, page changes, bottom-bar actions and ad clicks, forwarding
 * decisions to the presenter and keeping the bottom bar and ad badge in step with the page shown.
 */
class HtmlReaderActivity : BaseHtmlReaderActivity(), HtmlReaderContract.View,
    ViewPager.OnPageChangeListener,
    ReaderBottomBar.BottomBarListeners,
    AdvertisementBadge.OnAdClickedListener {

    /**
     * Injected in setupComponent; any use before onCreate reaches that call throws, since the
     * property is lateinit.
     */
    @Inject
    lateinit var presenter: HtmlReaderContract.ViewActions
    /**
     * Stays null until loadStories runs; it is indexed by pager position in currentStoryIsArticle
     * and onDownloadStoryCompleted.
     */
    private var stories: ArrayList<BaseStoryViewItem>? = null
    /**
     * Set from the intent in getExtras and changed by table-of-contents clicks and
     * toggleStoryDependantFeatures; it feeds navigation and every tracking call that sends an
     * article id.
     */
    private var storyId: Int = 0
    /**
     * A value of -1 means no scroll has been reported to the presenter for the current movement.
     */
    private var previousCurrentPage = -1
    /**
     * Reset on resume and whenever the pager goes idle; trackEventArticleRead measures reading
     * time from here.
     */
    private var readingTimeStart: Long = 0
    override var showMenuHowToNavigate: Boolean = true

    /**
     * Relies on issueInformation being set by super.getExtras(), because the !! throws otherwise.
     * When neither EXTRA_STORY_ID nor lastItemRead is present, storyId becomes -1 and that value
     * is later passed to presenter.navigateToStory.
     */
    override fun getExtras() {
        super.getExtras()
        val lastStoryRead =
            issueInformation!!.lastItemRead ?: -1
        val extras = intent
        storyId = extras.getIntExtra("EXTRA_STORY_ID", lastStoryRead!!)
    }

    override fun setReadingProgress(readingProgress: Float) {
        bottomBar.setReadingProgress(readingProgress)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.setScreenBrightness(-1)
    }

    override fun onClickMenuHowToNavigate() {
        super.onClickMenuHowToNavigate()
        presenter.navigateToHowTo(getString(R.string.zsdk_an_value_sourcescreen_html_reader))
    }

    /**
     * The module receives issueInformation and storyId, so getExtras must already have run;
     * onCreate calls them in that order.
     */
    override fun setupComponent() {
        DaggerHtmlReaderComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .activityModule(ActivityModule(this))
            .htmlReaderModule(HtmlReaderModule(this, issueInformation!!, storyId))
            .build().inject(this)
    }

    override fun disableBottomBarButtons() {
        disableSwitchToPdfOption()
        bottomBar.isTextToolsActionEnabled(false)
        bottomBar.isViewModeActionEnabled(false)
    }

    override fun showUnexpectedError() {
        Toast.makeText(
            this,
            R.string.zsdk_unexpected_error_message, Toast.LENGTH_LONG
        ).show()
    }

    override fun closeReader() {
        finish()
    }

    override fun getMainPresenter(): BaseHtmlReaderContract.ViewActions = presenter

    /**
     * The order is fixed: extras first, then injection, and only then any presenter use. The
     * bottom bar and page listener are configured whether or not an error is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
        setupComponent()
        // When an error is reported, the retry snackbar is shown again and the reader-opening
        // event is not tracked.
        if (errorInReader(savedInstanceState)) {
            showRetrySnackbar()
        } else {
            ReaderTrackerHelper.trackActionReaderOpening(
                this,
                issueInformation!!
            )
        }
        bottomBar.setElementsListeners(this)
        bottomBar.setReadingMode(ReadMode.TEXT)
        // Of the four flags, only the second varies here; it follows the SDK bookmark preference.
        bottomBar.setElements(
            true, CalnovoPro.sdk().preferences.isBookmarkEnabled,
            true, true
        )
        // The view-mode action is visible only when the issue allows PDF.
        bottomBar.setViewModeVisibility(issueInformation!!.isAllowPdf)
        viewPager.addOnPageChangeListener(this)
        setupTocLayout()
    }

    /**
     * Does nothing when the layout has no toc_layout view. A table-of-contents click stores the
     * story id, asks the presenter to navigate to it, and hides the drawer.
     */
    private fun setupTocLayout() {
        val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
        if (tocLayout != null) {
            val navigationView = findViewById<NavigationView>(R.id.nav_view)
            tocLayout.setup(issueInformation!!, readerTheme, navigationView, object : TocLayout.OnClickTocItemListener {
                override fun onClicked(tocStoryView: TocStoryView) {
                    storyId = tocStoryView.storyId
                    checkStoryExtraAndNavigateToStory()
                    val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
                    tocLayout?.hide()
                }
            })
        }
    }

    /**
     * Called by the presenter once a story page is chosen. It jumps without animation, refreshes
     * bookmark and progress state, and raises the download priority for this story.
     */
    override fun navigateToStory(storyIndex: Int, storyId: Int, storyOwnedByUser: Boolean) {
        currentPageHasBookmarks = storyOwnedByUser
        presenter.onStorySelected(storyIndex)
        viewPager.setCurrentItem(storyIndex, false)
        bottomBar.setBookmarkStatus(storyOwnedByUser)
        bottomBar.setBookmarkStatus(storyOwnedByUser)
        bottomBar.setReadingProgress(presenter.getReadingProgress(storyIndex))
        setDownloadStatus(storyId)
    }

    /**
     * Ad pages support neither bookmarks nor read mode, so both are disabled; the ad id is what
     * gets prioritised for download.
     */
    override fun navigateToAd(index: Int, adId: Int) {
        viewPager.setCurrentItem(index, false)
        bottomBar.setReadingProgress(presenter.getReadingProgress(index))
        bottomBar.disableBookmark()
        bottomBar.disableReadMode()
        setDownloadStatus(adId)
    }

    /**
     * The cover has no id, so setDownloadStatus falls back to its default of 0.
     */
    override fun navigateToCoverImage(index: Int) {
        viewPager.setCurrentItem(index, false)
        bottomBar.disableBookmark()
        bottomBar.disableReadMode()
        setDownloadStatus()
    }

    /**
     * For adverts, the view-mode, bookmark and read-mode actions are switched off and the badge is
     * shown. Whether the badge offers a link depends only on hasAdLink.
     */
    override fun toggleStoryDependantFeatures(
        storyId: Int,
        storyOwnedByUser: Boolean,
        isAdvert: Boolean,
        hasAdLink: Boolean
    ) {
        this.storyId = storyId
        currentPageHasBookmarks = storyOwnedByUser
        bottomBar.isViewModeActionEnabled(!isAdvert)
        if (isAdvert) {
            bottomBar.disableBookmark()
            bottomBar.disableReadMode()
        } else {
            bottomBar.setBookmarkStatus(currentPageHasBookmarks)
            bottomBar.enableReadMode()
        }
        setAdvertBadgeVisibility(isAdvert)
        advertBadge.setAdLinkActionEnabled(this, hasAdLink)
    }

    /**
     * Tracks before refreshing the bar; the tracking call reads the current storyId.
     */
    override fun toggleBookmarkMenu(isBookmark: Boolean) {
        currentPageHasBookmarks = isBookmark
        trackingToogleBookmark(isBookmark)
        bottomBar.setBookmarkStatus(currentPageHasBookmarks)
    }

    /**
     * Parameters are keyed by string resource id. The page value is the zero-based pager index,
     * not a printed page number.
     */
    private fun trackChangeToPdfAction() {
        var params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_issue_id, issueInformation!!.issueId.toString())
        params.put(R.string.zsdk_an_param_publication_id, issueInformation!!.publicationId.toString())
        params.put(R.string.zsdk_an_param_page, viewPager.currentItem.toString())
        params.put(R.string.zsdk_an_param_article_id, storyId.toString())
        presenter.trackChangeToPdfAction(params)
    }

    /**
     * Only the removal event carries the source-screen parameter; additions send the issue,
     * publication and article ids.
     */
    private fun trackingToogleBookmark(enable: Boolean) {
        val params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_issue_id, issueInformation!!.issueId.toString())
        params.put(
            R.string.zsdk_an_param_publication_id,
            issueInformation!!.publicationId.toString()
        )
        params.put(R.string.zsdk_an_param_article_id, storyId.toString())
        if (enable) {
            presenter.trackArticleBookmarkAdded(params)
        } else {
            params.put(
                R.string.zsdk_an_param_sourcescreen, getString(R.string.zsdk_an_value_sourcescreen_reader)
            )
            presenter.trackArticleBookmarkRemoved(params)
        }
    }

    override fun trackActionAdIsShown(issueInformation: IssueInformation) {
        var params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
        params.put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
        presenter.trackActionAdIsShown(params)
    }

    /**
     * Sends just the page number; no issue fields are added.
     */
    override fun trackClickTextAd(issueInformation: IssueInformation, page: Int) {
        val params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_page, page.toString())
        presenter.trackClickTextAd(params)
    }

    override fun trackChangeArticle(publicationId: Int, issueId: Int, articleId: Int) {
        val params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_publication_id, publicationId.toString())
        params.put(R.string.zsdk_an_param_issue_id, issueId.toString())
        params.put(R.string.zsdk_an_param_article_id, articleId.toString())
        presenter.trackChangeArticle(params)
    }

    /**
     * Each call installs a new adapter over the given list and then navigates to storyId. That id
     * is the intent extra, the last table-of-contents pick, or the last story reported by
     * toggleStoryDependantFeatures.
     */
    override fun loadStories(stories: ArrayList<BaseStoryViewItem>) {
        this.stories = stories
        viewPager.adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, stories)
        checkStoryExtraAndNavigateToStory()
    }

    override fun showSwitchToPdfOption() {
        bottomBar?.isPdfModeActionEnabled(true)
    }

    override fun disableSwitchToPdfOption() {
        bottomBar?.isPdfModeActionEnabled(false)
    }

    /**
     * Registering here and unregistering in onStop means download events are delivered only while
     * the activity is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Restarts the reading timer, so a measured interval runs from resume or idle until pause or
     * the next drag.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadStories()
        readingTimeStart = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Records the reading time of the current article when the activity leaves the foreground.
        trackEventArticleRead()
    }

    /**
     * Stores whether the retry snackbar is visible, under EXTRA_SHOW_ERROR.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())
    }

    /**
     * POSTING delivers on the poster's thread, which need not be the main thread. Nothing changes
     * unless the presenter accepts the completion. event.index is used directly as a position in
     * stories, so it must lie inside the list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadStoryCompleted(event: DownloadStoryCompletedEvent) {
        if (presenter.setStoryCompleted(
                event.publicationId,
                event.issueId, event.storyId, event.index
            )
        ) {
            val stories = stories
            if (stories != null) {
                // Only article items carry a completion flag; ad items skip straight to the
                // availability post.
                if (stories[event.index] is StoryViewItem) {
                    val storyViewItem =
                        stories[event.index] as StoryViewItem
                    storyViewItem.isCompleted = true
                }
                val adEvent =
                    StoryAvailableEvent(
                        event.publicationId, event.issueId,
                        event.storyId, event.index
                    )
                EventBus.getDefault().post(adEvent)
            }
        }
    }

    /**
     * The ad counterpart of onDownloadStoryCompleted: when the presenter accepts the completion,
     * it re-posts the event as AdAvailableEvent without touching stories.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadStoryAdCompleted(event: DownloadStoryAdCompletedEvent) {
        if (presenter.setAdCompleted(
                event.publicationId, event.issueId,
                event.storyId, event.adId, event.index
            )
        ) {
            val adEvent =
                AdAvailableEvent(
                    event.publicationId, event.issueId,
                    event.storyId, event.adId, event.index
                )
            EventBus.getDefault().post(adEvent)
        }
    }

    override fun getCurrentStoryIndex(): Int {
        return viewPager.currentItem
    }

    override fun showRetryView() {
        bottomBar.hideProgressBar()
        showRetrySnackbar()
    }

    override fun isShowingError(): Boolean {
        return errorSnackBar?.isShown ?: false
    }

    override fun hideAdvertBadge() {
        setAdvertBadgeVisibility(false)
    }

    /**
     * An issue that is not fully downloaded gets a priority-change event for this id, with value
     * 1. A finished issue just has its progress indicator reset to 0.
     */
    private fun setDownloadStatus(storyId: Int = 0) {
        if (!issueInformation!!.isFullDownloaded) {
            EventBus.getDefault().post(
                DownloadChangePriorityEvent(
                    issueInformation!!.publicationId,
                    issueInformation!!.issueId, 1, storyId
                )
            )
        } else {
            bottomBar.setDownloadProgress(0)
        }
    }

    /**
     * The progress bar is shown for every progress event, but its value changes only when both the
     * issue and publication ids match. For example, issuePercent 42.9 is displayed as 42.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        bottomBar.showProgressBar()
        if (event.issueId == issueInformation!!
                .issueId && event.publicationId == issueInformation!!
                .publicationId
        ) {
            bottomBar.setDownloadProgress(event.issuePercent.toInt())
        }
    }

    /**
     * A download starting for a different issue dismisses any showing retry snackbar or error
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIssueStarted(event: DownloadIssueStartedEvent) {
        if (event.issueId != issueInformation!!.issueId) {
            val errorSnackBar = errorSnackBar
            if (errorSnackBar != null) {
                errorSnackBar.dismiss()
            }
            val errorDialog = errorDialog
            if (errorDialog != null && errorDialog.isShowing) {
                errorDialog.dismiss()
            }
        }
    }

    /**
     * Only errors for the open issue and publication reach the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadError(event: DownloadErrorEvent) {
        if (event.issueId == issueInformation!!
                .issueId && event.publicationId == issueInformation!!
                .publicationId
        ) {
            presenter.onDownloadError(event.exception)
        }
    }

    /**
     * Marks both the HTML and PDF downloads complete for any finished event, without comparing
     * ids, and passes the updated information to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFinished(event: DownloadFinishedEvent) {
        issueInformation!!.setHtmlDownloadCompleted(true)
        issueInformation!!.setPdfDownloadCompleted(true)
        presenter.setUpdatedIssueInformation(issueInformation!!)
        bottomBar.setDownloadProgress(0)
    }

    private fun checkStoryExtraAndNavigateToStory() {
        presenter.navigateToStory(storyId)
    }

    private fun setAdvertBadgeVisibility(isAdvertBadgeVisible: Boolean) {
        advertBadge.setAdvertBadgeVisibility(isAdvertBadgeVisible)
    }

    private fun showRetrySnackbar() {
        // The snackbar's retry action restarts the downloader through the presenter.
        showRetrySnackbar(coordinatorLayout) { presenter.startDownloader() }
    }

    override fun onBookmarkClicked() {
        showBars()
        presenter.onBookmarkSelected()
    }

    override fun onTableOfContentsClicked() {
        val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
        tocLayout?.show()
        trackClickOverview()
    }

    /**
     * Opens the dialog with the current theme, font size and brightness, fixed to text mode, with
     * this activity as its listener.
     */
    override fun onTextToolsClicked() {
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            readerTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness
        )
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    /**
     * Each theme handler applies the theme through the base class, then repeats it on the table of
     * contents so both match.
     */
    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
        val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
        tocLayout?.onLightThemeSelected()
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
        val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
        tocLayout?.onGreyThemeSelected()
    }

    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
        val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
        tocLayout?.onSepiaThemeSelected()
    }

    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
        val tocLayout = findViewById<TocLayout>(R.id.toc_layout)
        tocLayout?.onDarkThemeSelected()
    }

    /**
     * Any mode change leaves the HTML reader. Tracking runs before finish so it still reads the
     * current pager index and storyId.
     */
    override fun onReaderModeChanged(
        oldMode: ReadMode,
        newMode: ReadMode
    ) {
        showBars()
        presenter.onPdfReaderModeClicked()
        trackChangeToPdfAction()
        finish()
    }

    override fun onAdClickedListener() {
        presenter.onAdLinkClicked()
    }

    /**
     * Reports a scroll once per movement. For example, with currentItem 3 and position 2 while
     * dragging, presenter.onPageScrolled(2) is called and previousCurrentPage becomes 3. Later
     * callbacks are suppressed because currentItem equals previousCurrentPage, and the marker
     * returns to -1 once position equals currentItem.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val currentItem = viewPager.currentItem
        if (currentItem != position && currentItem != previousCurrentPage) {
            presenter.onPageScrolled(position)
            previousCurrentPage = currentItem
        }
        if (currentItem == position) {
            previousCurrentPage = -1
        }
    }

    override fun onPageSelected(position: Int) {
        presenter.onStorySelected(position)
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager.SCROLL_STATE_IDLE
     *
     * @see ViewPager.SCROLL_STATE_DRAGGING
     *
     * @see ViewPager.SCROLL_STATE_SETTLING
     */
    override fun onPageScrollStateChanged(state: Int) {
        // Idle restarts the timer and dragging tracks reading of the page being left; the settling
        // state is ignored.
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> readingTimeStart = System.currentTimeMillis()
            ViewPager.SCROLL_STATE_DRAGGING -> trackEventArticleRead()
            else -> {
            }
        }
    }

    /**
     * Only article pages are tracked. The parameters come from the helper's map plus the article
     * id, name and reading time in seconds, and are sent directly through Analytics rather than
     * the presenter.
     */
    private fun trackEventArticleRead() {
        if (currentStoryIsArticle()) {
            val params =
                ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this, issueInformation!!)
            params[getString(R.string.zsdk_an_param_article_id)] = storyId.toString()
            params[getString(R.string.zsdk_an_param_article_name)] = getArticleName(storyId)
            params[getString(
                R.string.zsdk_an_param_reading_time
            )] = calculateReadingTimeValue()
            Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_event_article_read), params)
        }
    }

    private fun currentStoryIsArticle(): Boolean {
        // False for a null or empty list; otherwise currentItem must be a valid index into
        // stories.
        return (stories != null && stories!!.isNotEmpty()) && stories!![viewPager.currentItem] is StoryViewItem
    }

    /**
     * toSeconds truncates, so 65,400 ms since readingTimeStart is reported as "65".
     */
    private fun calculateReadingTimeValue(): String {
        val readingTime = System.currentTimeMillis() - readingTimeStart
        val seconds = TimeUnit.MILLISECONDS.toSeconds(readingTime)
        return seconds.toString()
    }

    private fun getArticleName(articleId: Int): String {
        return presenter.getArticleNameByStoryId(articleId)
    }
}
