/*
 * Shows a themed list of seven reader tips (tinted icon, title, description) in a RecyclerView
 * under a toolbar. onCreate inflates the layout, finds the toolbar, makes a tap on the container
 * go to HowToNavigateFinishClickListener, injects the presenter through Dagger and then asks the
 * presenter to check the current theme. Each of the four setup...Theme overrides from the view
 * contract does three things: it recolours and installs the toolbar, paints the list background,
 * and builds a fresh adapter from that theme's colour resources. The toolbar field and the
 * presenter must both be set before the theme check runs.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtils
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerHowToNavigateComponent
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract
import com.calnovo.sdk.presentation.reader.view.adapter.HowToNavigateAdapter
import com.calnovo.sdk.utils.TintUtils
import javax.inject.Inject

/**
 * Activity to teach how to navigate in the reader
 */
internal class HowToNavigateActivity : BaseActivity(), HowToNavigateContract.View {

    /**
     * Assigned only by the Dagger inject call in setupComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: HowToNavigateContract.ViewActions

    /**
     * Assigned in setupViewComponents and read by every toolbar theme method, so the theme
     * callbacks must not run before that lookup.
     */
    private lateinit var howToNavigateToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zsdk_activity_how_to_navigate)
        // Runs before the theme check on the last steps because each theme branch styles
        // howToNavigateToolbar.
        setupViewComponents()
        // Injection has to come before the next line, which is the first use of presenter.
        setupComponent()
        presenter.checkCurrentThemeForDisplay()
        trackScreen()
    }

    /**
     * Takes resolved ARGB ints, not resource IDs; callers resolve resources with
     * ContextCompat.getColor or pass Color constants directly.
     */
    private fun setupToolbarPalette(@ColorInt color: Int, @ColorInt backgroundColor: Int) {
        howToNavigateToolbar.setTitleTextColor(color)
        howToNavigateToolbar.setBackgroundColor(backgroundColor)
    }

    private fun setupViewComponents() {
        // The cast throws if the view with this id is missing or is not a Toolbar.
        howToNavigateToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // Safe call: if the container is absent, no finish listener is attached and the screen
        // still loads.
        findViewById<LinearLayout>(R.id.activity_how_to_navigate_container_ll)?.setOnClickListener(HowToNavigateFinishClickListener(this))
    }

    private fun setupComponent() {
        DaggerHowToNavigateComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .howToNavigateModule(HowToNavigateModule(this))
                .build()
                .inject(this)
    }

    /**
     * All four theme methods follow this same order: toolbar, list background, then items.
     */
    override fun setupLightTheme() {
        setupToolbarForLightTheme()
        setupRecyclerViewForLightTheme()
        setupItemsForLightTheme()
    }

    private fun setupToolbarForLightTheme() {
        // Title colour comes from a resource, while the background is plain white.
        setupToolbarPalette(ContextCompat.getColor(this, R.color.zsdk_how_to_navigate_title), Color.WHITE)
        setupToolbar()
    }

    private fun setupRecyclerViewForLightTheme() {
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv)
                .setBackgroundColor(Color.WHITE)
    }

    private fun setupItemsForLightTheme() {
        // These are @ColorRes IDs, not colours: the icon ID tints the drawables, and the title and
        // divider IDs are handed to the adapter unresolved.
        val iconColor = R.color.zsdk_how_to_navigate_item_icon_tint_color
        val titleColor = R.color.zsdk_how_to_navigate_item_title_light_theme
        val dividerColor = R.color.zsdk_how_to_navigate_item_divider_light_theme
        // apply returns the new adapter, which setupAdapter installs, replacing any adapter set by
        // an earlier theme call.
        setupAdapterPalette(titleColor, dividerColor, iconColor)
                .apply { setupAdapter(this) }
    }

    override fun setupDarkTheme() {
        setupToolbarForDarkTheme()
        setupRecyclerViewForDarkTheme()
        setupItemsForDarkTheme()
    }

    private fun setupToolbarForDarkTheme() {
        // Dark theme uses fixed white text on a black bar and needs no resource lookup.
        setupToolbarPalette(Color.WHITE, Color.BLACK)
        setupToolbar()
    }

    private fun setupRecyclerViewForDarkTheme() {
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_how_to_navigate_content_background))
    }

    private fun setupItemsForDarkTheme() {
        // Same icon tint as the light theme; only the title and divider resources differ.
        val iconColor = R.color.zsdk_how_to_navigate_item_icon_tint_color
        val titleColor = R.color.zsdk_how_to_navigate_item_title_dark_theme
        val dividerColor = R.color.zsdk_how_to_navigate_item_divider_dark_theme
        setupAdapterPalette(titleColor, dividerColor, iconColor)
                .apply { setupAdapter(this) }
    }

    override fun setupSepiaTheme() {
        setupToolbarForSepiaTheme()
        setupRecyclerViewForSepiaTheme()
        setupItemsForSepiaTheme()
    }

    private fun setupToolbarForSepiaTheme() {
        // Sepia reuses the reader's toolbar text colour and the text tools sepia background rather
        // than resources specific to this screen.
        setupToolbarPalette(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia), ContextCompat.getColor(this, R.color.zsdk_text_tools_background_sepia_mode))
        setupToolbar()
    }

    private fun setupRecyclerViewForSepiaTheme() {
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_how_to_navigate_content_background_sepia))
    }

    private fun setupItemsForSepiaTheme() {
        // Unlike light and dark, sepia has its own icon tint resource.
        val iconColor = R.color.zsdk_how_to_navigate_item_icon_tint_color_sepia
        val titleColor = R.color.zsdk_how_to_navigate_item_title_sepia_theme
        val dividerColor = R.color.zsdk_how_to_navigate_item_divider_sepia_theme
        setupAdapterPalette(titleColor, dividerColor, iconColor)
                .apply { setupAdapter(this) }
    }

    override fun setupGreyTheme() {
        setupToolbarForGreyTheme()
        setupRecyclerViewForGreyTheme()
        setupItemsForGreyTheme()
    }

    private fun setupToolbarForGreyTheme() {
        // Grey mirrors sepia, taking the reader toolbar text colour and the grey text tools
        // background.
        setupToolbarPalette(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_grey), ContextCompat.getColor(this, R.color.zsdk_text_tools_background_grey_mode))
        setupToolbar()
    }

    private fun setupRecyclerViewForGreyTheme() {
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_how_to_navigate_content_background_grey))
    }

    private fun setupItemsForGreyTheme() {
        val iconColor = R.color.zsdk_how_to_navigate_item_icon_tint_color_grey
        val titleColor = R.color.zsdk_how_to_navigate_item_title_grey_theme
        val dividerColor = R.color.zsdk_how_to_navigate_item_divider_grey_theme
        setupAdapterPalette(titleColor, dividerColor, iconColor)
                .apply { setupAdapter(this) }
    }

    /**
     * Despite the name, this builds the whole adapter: icons are tinted now through setupItems,
     * and the title and divider IDs go through unchanged.
     */
    private fun setupAdapterPalette(@ColorRes titleColor: Int, @ColorRes dividerColor: Int, @ColorRes iconColor: Int): HowToNavigateAdapter {
        return HowToNavigateAdapter(setupItems(iconColor), titleColor, dividerColor)
    }

    /**
     * A new TintUtils is created on each call, so the seven items make seven instances.
     */
    private fun getTintedIcon(@DrawableRes icon: Int, @ColorRes color: Int): Drawable {
        return TintUtils().tintIcon(this, icon, color)
    }

    /**
     * List order is display order; every call creates new tinted drawables, so switching theme
     * rebuilds all seven items.
     */
    private fun setupItems(@ColorRes color: Int): List<HowToNavigateItem> {
        val tapOnScreen = HowToNavigateItem(getTintedIcon(R.drawable.ic_tap_on_screen, color), getString(R.string.tap_on_title), getString(R.string.tap_on_description))
        val swipe = HowToNavigateItem(getTintedIcon(R.drawable.ic_swipe_right_to_left, color), getString(R.string.swipe_title), getString(R.string.swipe_desc))
        val pdfMode = HowToNavigateItem(getTintedIcon(R.drawable.ic_pdf_mode, color), getString(R.string.pdf_mode_title), getString(R.string.pdf_mode_description))
        val readMode = HowToNavigateItem(getTintedIcon(R.drawable.ic_text_mode, color), getString(R.string.text_mode_title), getString(R.string.text_mode_description))
        val textTools = HowToNavigateItem(getTintedIcon(R.drawable.ic_text_tools, color), getString(R.string.text_tools_title), getString(R.string.text_tools_description))
        val bookmark = HowToNavigateItem(getTintedIcon(R.drawable.ic_bookmark, color), getString(R.string.bookmark_title), getString(R.string.bookmark_description))
        val tableOfContents = HowToNavigateItem(getTintedIcon(R.drawable.ic_toc, color), getString(R.string.pages_overview_title), getString(R.string.pages_overview_description))
        return listOf(tapOnScreen, swipe, pdfMode, readMode, textTools, bookmark, tableOfContents)
    }

    /**
     * Looks up the RecyclerView twice; it sets the adapter and then a new vertical
     * LinearLayoutManager on every theme call.
     */
    private fun setupAdapter(howToNavigateAdapter: HowToNavigateAdapter) {
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv).adapter = howToNavigateAdapter
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Called after the palette is set, so the action bar takes over a toolbar that is already
     * coloured.
     */
    private fun setupToolbar() {
        val toolbar = howToNavigateToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            // The Up arrow is shown on phones and hidden when UIUtils reports a tablet.
            it.setDisplayHomeAsUpEnabled(!UIUtils.isTablet(this))
            it.title = getString(R.string.title_activity_howto)
        }
    }

    /**
     * Reports the screen with two string resources as category and name; called once at the end of
     * onCreate.
     */
    fun trackScreen() {
        Analytics.INSTANCE.trackScreen(getString(R.string.zsdk_an_more), getString(R.string.zsdk_an_howto))
    }

}
