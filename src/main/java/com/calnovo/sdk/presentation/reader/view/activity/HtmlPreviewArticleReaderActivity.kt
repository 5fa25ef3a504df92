/*
 * Shows a preview of one article in a pager-based HTML reader, with an unlock banner over the
 * content. The article's IssueTocInformation comes from an intent extra and is passed into a
 * Dagger module, which injects the presenter. onCreate then sets up the toolbar and bottom bar and
 * asks the presenter for stories, which come back through loadStories as a pager adapter. Theme
 * callbacks recolour the banner, its text, its lock icon and the scroll spacer to match the chosen
 * reader theme. Bookmarks, the table of contents and mode switching are no-ops here.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerHtmlPreviewArticleReaderComponent
import com.calnovo.sdk.presentation.dagger.module.HtmlPreviewArticleReaderModule
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.HtmlPreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.utils.TintUtils
import javax.inject.Inject

internal class HtmlPreviewArticleReaderActivity : BaseHtmlReaderActivity(),
                                                  ReaderBottomBar.BottomBarListeners,
                                                  BaseHtmlReaderContract.View {

    /**
     * Set only by setupComponent; reading it before that throws
     * UninitializedPropertyAccessException, so every presenter call in onCreate comes after
     * setupComponent.
     */
    @Inject lateinit var htmlPreviewArticleReaderPresenter: HtmlPreviewArticleContract.ViewActions

    /**
     * Read by setupComponent, showUnlockMessage, trackEventPaywall and
     * PaywallConversionClickListener. If the extra is absent it stays unset, and the first of
     * these reads throws.
     */
    lateinit var issueTocInformation: IssueTocInformation

    /**
     * Assigns issueTocInformation only when the intent has the extra; a null bundle or a missing
     * key leaves it uninitialised.
     */
    override fun getExtras() {
        val bundle = intent.extras
        bundle?.apply {
            if (this@HtmlPreviewArticleReaderActivity.intent.hasExtra(EXTRA_PREVIEW_ARTICLE_INFORMATION)) {
                // The cast throws ClassCastException if the stored parcelable is some other type.
                issueTocInformation = getParcelable<Parcelable>(EXTRA_PREVIEW_ARTICLE_INFORMATION) as IssueTocInformation
            }
        }
    }

    /**
     * Hands the injected preview presenter to the base reader as its main presenter.
     */
    override fun getMainPresenter(): BaseHtmlReaderContract.ViewActions {
        return htmlPreviewArticleReaderPresenter
    }

    /**
     * Each call replaces the pager adapter with a new one built over the given list.
     */
    override fun loadStories(list: ArrayList<BaseStoryViewItem>) {
        viewPager.adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, list)
    }

    /**
     * Inflates the preview layout and fills the base class's view fields; findViewById returns
     * null for any of these ids that the layout lacks.
     */
    override fun getViews() {
        setContentView(R.layout.zsdk_activity_html_reader_preview)
        coordinatorLayout = findViewById(R.id.coordinatorLayout)
        viewPager = findViewById(R.id.viewpager)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.tv_toolbar_title)
        bottomBar = findViewById(R.id.bottom_bar)
    }

    /**
     * Passes this activity and issueTocInformation into the module, so getExtras must have set
     * that property before this runs.
     */
    override fun setupComponent() {
        DaggerHtmlPreviewArticleReaderComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .htmlPreviewArticleReaderModule(HtmlPreviewArticleReaderModule(this, issueTocInformation))
                .build()
                .inject(this)
    }

    /**
     * The order matters: setupComponent must come first, because loadContent and trackEventPaywall
     * use the injected presenter. showUnlockMessage needs issueTocInformation to be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
        setupToolbar()
        setUpBottomBar()
        loadContent()
        showUnlockMessage()
        trackEventPaywall()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed and passes -1 to the presenter's
        // saveScreenBrightnessValue.
        htmlPreviewArticleReaderPresenter.saveScreenBrightnessValue(-1)
    }

    /**
     * Each theme callback runs the base handling first and then recolours the preview-only views.
     */
    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
        changeToDarkTheme()
    }

    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
        changeToLightTheme()
    }

    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
        changeToSepiaTheme()
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
        changeToGreyTheme()
    }

    override fun onTextToolsClicked() {
        showBars()
        // The dialog opens with the current theme, font size and brightness, and is locked to
        // ReadMode.TEXT.
        textToolsDialog = TextToolsDialogFragment
                .newInstance(readerTheme, readerFontSize, ReadMode.TEXT, currentBrightness)
        // The listener is registered before show, so changes made in the dialog reach this
        // activity.
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun onBookmarkClicked() {
        // disabled
    }

    override fun onTableOfContentsClicked() {
        // disabled
    }

    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
        // disabled
    }

    /**
     * Safe calls skip any view the layout lacks. The lock icon is tinted with the same colour as
     * the access text.
     */
    private fun changeToSepiaTheme() {
        findViewById<View>(R.id.article_preview_unlock)?.setBackgroundResource(R.drawable.article_preview_unlock_view_background_gradient_sepia)
        findViewById<TextView>(R.id.preview_access_text)?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_article_preview_unlock_text_sepia_mode))
        findViewById<View>(R.id.space_to_scroll)?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_sepia_mode_bkg))
        tintIcon(R.color.zsdk_article_preview_unlock_text_sepia_mode)
    }

    private fun changeToDarkTheme() {
        findViewById<View>(R.id.article_preview_unlock)?.setBackgroundResource(R.drawable.article_preview_unlock_view_background_gradient_dark)
        findViewById<TextView>(R.id.preview_access_text)?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_article_preview_unlock_text_dark_mode))
        findViewById<View>(R.id.space_to_scroll)?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg))
        tintIcon(R.color.zsdk_article_preview_unlock_text_dark_mode)
    }

    private fun changeToGreyTheme() {
        findViewById<View>(R.id.article_preview_unlock)?.setBackgroundResource(R.drawable.article_preview_unlock_view_background_gradient_grey)
        findViewById<TextView>(R.id.preview_access_text)?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_article_preview_unlock_text_grey_mode))
        findViewById<View>(R.id.space_to_scroll)?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_grey_mode_bkg))
        tintIcon(R.color.zsdk_article_preview_unlock_text_grey_mode)
    }

    /**
     * Light mode uses the unsuffixed gradient and the platform white for the spacer instead of a
     * reader background colour.
     */
    private fun changeToLightTheme() {
        findViewById<View>(R.id.article_preview_unlock)?.setBackgroundResource(R.drawable.article_preview_unlock_view_background_gradient)
        findViewById<TextView>(R.id.preview_access_text)?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_article_preview_unlock_text_light_mode))
        findViewById<View>(R.id.space_to_scroll)?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        tintIcon(R.color.zsdk_article_preview_unlock_text_light_mode)
    }

    private fun setUpBottomBar() {
        // Enables only the text tool on the bottom bar.
        bottomBar.setElements(textTool = true)
        bottomBar.setElementsListeners(this)
    }

    private fun loadContent() {
        htmlPreviewArticleReaderPresenter.loadStories()
    }

    private fun showUnlockMessage() {
        // Unlike the theme helpers, these lookups are not null-safe, so a missing view throws
        // NullPointerException.
        findViewById<View>(R.id.article_preview_unlock).visibility = View.VISIBLE
        // Formats the message with the publication name and the issue name, in that order.
        findViewById<TextView>(R.id.preview_access_text).text = getString(R.string.article_preview_text,
                issueTocInformation.publicationName,
                issueTocInformation.issueName)
        findViewById<TextView>(R.id.preview_access_text).visibility = View.VISIBLE
        // A click tracks the conversion, notifies the SDK listener and finishes this activity.
        findViewById<Button>(R.id.unlock_full_access_button).setOnClickListener(PaywallConversionClickListener(this))
    }

    private fun trackEventPaywall() {
        // Sent once per onCreate, so an activity that is recreated reports it again.
        htmlPreviewArticleReaderPresenter.trackEventPaywall(issueTocInformation)
    }

    override fun trackActionAdIsShown(issue: IssueInformation) {
    }

    /**
     * TintUtils returns a nullable drawable; when it is null, the current icon is left unchanged.
     */
    private fun tintIcon(colorRes: Int) {
        val finalIcon: Drawable? = TintUtils().tintIcon(this, R.drawable.ic_lockicon, colorRes)
        finalIcon?.apply {
            findViewById<ImageView>(R.id.access_icon)?.setImageDrawable(this)
        }
    }

    /**
     * Builds click parameters whose keys are string resources. String templates turn the ids into
     * text, so id 42 becomes "42", and the map accepts null values for the names.
     */
    internal fun trackPaywallConversionButtonClicked(issue: IssueTocInformation) {
        val analyticsParams = hashMapOf<String, String?>().apply {
            put(getString(R.string.zsdk_an_param_article_id), "${issue.id}")
            put(getString(R.string.zsdk_an_param_article_name), issue.name)
            put(getString(R.string.zsdk_an_param_issue_id), "${issue.issueId}")
            put(getString(R.string.zsdk_an_param_publication_id), "${issue.publicationId}")
            put(getString(R.string.zsdk_an_param_publication_name), issue.publicationName)
        }
        val actionName = getString(R.string.zsdk_an_click_paywall_conversion_button)
        // Sends the parameters with the conversion-button action name through the shared Analytics
        // instance.
        Analytics.INSTANCE.trackClick(actionName, analyticsParams)
    }
}
