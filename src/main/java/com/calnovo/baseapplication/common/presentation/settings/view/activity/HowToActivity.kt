/*
 * Shows a fixed, scrolling list of seven reading-gesture help entries, each with a tinted icon, a
 * title and a description. onCreate inflates the layout, then sets up the toolbar and the
 * RecyclerView, which draws the entries through HowToNavigateAdapter. Screen tracking sends two
 * fixed analytics names.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.resource.ids.ViewIds
import app.navigation.injection.ScreenTracker
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.adapter.HowToNavigateAdapter
import com.calnovo.sdk.utils.TintUtils

class HowToActivity : BaseActivity2(), ScreenTracker {

    /**
     * setContentView has to run first, because both helpers look up views in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_navigate)
        setToolbar()
        setupViewComponents()
    }

    private fun setToolbar() {
        // Shows the home icon and a localized title on the shared toolbar.
        findViewById<CalnovoToolbar>(ViewIds.toolbar).initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getString(R.string.title_activity_howto))
    }

    private fun setupViewComponents() {
        // Both colour resources style every row: one for titles, the other for dividers.
        val adapter = HowToNavigateAdapter(setupItems(), R.color.zsdk_how_to_navigate_item_title_light_theme,
                R.color.zsdk_how_to_navigate_item_divider_light_theme)
        findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@HowToActivity)
        }
    }

    /**
     * The list order is the order shown on screen, from tapping the screen first to the pages
     * overview last.
     */
    private fun setupItems(): List<HowToNavigateItem> {
        val howToNavigateItem1 = HowToNavigateItem(getTintedIcon(R.drawable.ic_tap_on_screen),
                getString(R.string.tap_on_title), getString(R.string.tap_on_description))
        val howToNavigateItem2 = HowToNavigateItem(getTintedIcon(R.drawable.ic_swipe_right_to_left),
                getString(R.string.swipe_title), getString(R.string.swipe_desc))
        val howTonavigateItem3 = HowToNavigateItem(getTintedIcon(R.drawable.ic_pdf_mode),
                getString(R.string.pdf_mode_title), getString(R.string.pdf_mode_description))
        val howTonavigateItem4 = HowToNavigateItem(getTintedIcon(R.drawable.ic_text_mode),
                getString(R.string.text_mode_title), getString(R.string.text_mode_description))
        val howToNavigateItem5 = HowToNavigateItem(getTintedIcon(R.drawable.ic_text_tools),
                getString(R.string.text_tools_title), getString(R.string.text_tools_description))
        val howToNavigateItem6 = HowToNavigateItem(getTintedIcon(R.drawable.ic_bookmark),
                getString(R.string.bookmark_title), getString(R.string.bookmark_description))
        val howToNavigateItem7 = HowToNavigateItem(getTintedIcon(R.drawable.ic_toc),
                getString(R.string.pages_overview_title), getString(R.string.pages_overview_description))

        return listOf(howToNavigateItem1, howToNavigateItem2, howTonavigateItem3,
                howTonavigateItem4, howToNavigateItem5, howToNavigateItem6, howToNavigateItem7)
    }

    /**
     * Each call builds its own TintUtils and applies the same tint colour, so all seven icons
     * match.
     */
    private fun getTintedIcon(@DrawableRes icon: Int): Drawable {
        val tintUtils = TintUtils()
        return tintUtils.tintIcon(this, icon, R.color.zsdk_how_to_navigate_item_icon_tint_color)
    }

    /**
     * The vararg params are ignored; the screen is always reported under the more-section and
     * how-to names.
     */
    override fun trackScreen(vararg params: String) {
        Analytics.INSTANCE.trackScreen(getString(R.string.an_more), getString(R.string.zsdk_an_howto))
    }
}
