/*
 * Shows a featured article as HTML pages in the base reader's view pager. getExtras pulls the
 * FeaturedArticleInformation from the intent, setupComponent hands it to the Dagger module, and
 * onCreate then asks the injected presenter to load stories. The stories come back through
 * loadStories(list), which installs the pager adapter. Share and conversion taps are passed to
 * listeners held in the SDK preferences, and the bottom bar offers only the text tool.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerHtmlFeaturedArticleReaderComponent
import com.calnovo.sdk.presentation.dagger.module.HtmlFeaturedArticleReaderModule
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.ShareArticleData
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Key of the Parcelable FeaturedArticleInformation extra that getExtras reads.
 */
const val EXTRA_FEATURED_ARTICLE_INFORMATION = "EXTRA_FEATURED_ARTICLE_INFORMATION"

/**
 * Activity to view a featured article in html
 */
class HtmlFeaturedArticleReaderActivity : BaseHtmlReaderActivity(), ReaderBottomBar.BottomBarListeners, FeaturedArticleReaderInterface {

    /**
     * Set by the inject call in setupComponent and exposed to the base class through
     * getMainPresenter.
     */
    @Inject
    lateinit var htmlFeaturedArticleReaderPresenter: BaseHtmlReaderContract.ViewActions

    /**
     * Set only when the intent carries the extra. Tracking and conversion check isInitialized
     * first, but setupComponent and onClickMenuShare read it directly and throw if it was never
     * set.
     */
    private lateinit var featuredArticleInformation: FeaturedArticleInformation

    /**
     * Keeps the share item in the menu; tapping it leads to onClickMenuShare.
     */
    override var showMenuShare: Boolean = true

    /**
     * Does nothing when no featured article was supplied; otherwise it records the action named by
     * the string resource through Analytics.
     */
    private fun trackOpenExploreArticle() {
        if (::featuredArticleInformation.isInitialized) {
            val params: MutableMap<String, String> = HashMap()
            params[getString(R.string.an_param_article_id)] = featuredArticleInformation.storyId.toString()
            params[getString(R.string.an_param_issue_id)] = featuredArticleInformation.issueId.toString()
            params[getString(R.string.an_param_publication_id)] = featuredArticleInformation.publicationId.toString()
            Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_explore_change_contrast_mode))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and passes -1 to the presenter's brightness save.
        htmlFeaturedArticleReaderPresenter.saveScreenBrightnessValue(-1)
    }

    override fun getMainPresenter(): BaseHtmlReaderContract.ViewActions = htmlFeaturedArticleReaderPresenter

    /**
     * If extras are missing or the key is absent, the field stays uninitialized; if the key is
     * present with a null value, the !! throws.
     */
    override fun getExtras() {
        val extras = intent.extras
        if (extras != null && intent.hasExtra(EXTRA_FEATURED_ARTICLE_INFORMATION)) {
            featuredArticleInformation = extras.getParcelable(EXTRA_FEATURED_ARTICLE_INFORMATION)!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is injected here, so this must run before loadStories uses it.
        setupComponent()
        loadStories()
        // The open is tracked only when errorInReader reports no error for this saved state.
        if (!errorInReader(savedInstanceState)) {
            trackOpenExploreArticle()
        }
        setupToolbar()
        setUpBottomBar()
    }

    /**
     * Each delivered list replaces the pager adapter, so a second load discards the pages already
     * shown.
     */
    override fun loadStories(storyViewItemList: ArrayList<BaseStoryViewItem>) {
        viewPager.adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, storyViewItemList)
    }

    override fun setupComponent() {
        DaggerHtmlFeaturedArticleReaderComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .htmlFeaturedArticleReaderModule(HtmlFeaturedArticleReaderModule(this, featuredArticleInformation))
                .build()
                .inject(this)
    }

    private fun setUpBottomBar() {
        // Only the text tool is enabled, and this activity receives the bar's callbacks.
        bottomBar.setElements(textTool = true)
        bottomBar.setElementsListeners(this)
    }

    private fun loadStories() {
        htmlFeaturedArticleReaderPresenter.loadStories()
    }

    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
        // do nothing
    }

    override fun clickOnNavigateToIssueProfile() {
        // Nothing happens unless both the article information and a conversion box listener are
        // set.
        if (::featuredArticleInformation.isInitialized) {
            val conversionBoxActionListener = CalnovoPro.sdk().preferences.conversionBoxActionListener
            if (conversionBoxActionListener != null) {
                conversionBoxActionListener.onConversionBoxClicked(this, featuredArticleInformation)
            }
        }
    }

    override fun onTableOfContentsClicked() = Unit

    override fun onBookmarkClicked() {
        // do nothing
    }

    override fun onTextToolsClicked() {
        showBars()
        // Opens with the current theme, font size and brightness, and always in TEXT mode; the
        // dialog reports back to this activity and stays referenced in textToolsDialog.
        textToolsDialog = TextToolsDialogFragment.newInstance(readerTheme, readerFontSize, ReadMode.TEXT, currentBrightness)
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun onClickMenuShare() {
        // Copies the featured article fields into the share payload; this requires
        // featuredArticleInformation to have been set.
        val shareArticleData = ShareArticleData(
                featuredArticleInformation.articleName,
                featuredArticleInformation.issueName,
                featuredArticleInformation.publicationName,
                featuredArticleInformation.publicationId,
                featuredArticleInformation.issueId,
                featuredArticleInformation.storyId,
                featuredArticleInformation.articleThumbnail
        )
        val shareActionListener = CalnovoPro.sdk().preferences.shareActionListener
        // Without a registered share listener the tap is ignored.
        if (shareActionListener != null) {
            shareActionListener.onShareArticleClick(this, shareArticleData)
        }
    }

    override fun trackActionAdIsShown(information: IssueInformation?) {
        // do nothing
    }
}
