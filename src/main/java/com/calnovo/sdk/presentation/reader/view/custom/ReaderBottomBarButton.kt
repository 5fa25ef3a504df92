/*
 * Builds a bottom-bar button from an inflated layout holding an icon and a title, and recolours it
 * for reader themes and states. The constructors store the XML attributes, then inflate the layout
 * and read the icon and title from them. The state and theme methods recolour the title and tint a
 * copy of the current icon, and all but setDisableMode also paint the theme background.
 * isDisabled, set by setDisableMode and cleared by the other state methods, makes later
 * updateWithTheme calls change only the background. setNewState swaps the icon and title without
 * recolouring, so a tint call should follow it.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.utils.TintUtils

internal class ReaderBottomBarButton : ConstraintLayout {

    /**
     * Assigned only when XML attributes are present, and read only inside that same block, so it
     * is never read uninitialised.
     */
    private lateinit var iconTitle: String
    /**
     * While true, updateWithTheme changes only the background, so the disabled gray of the title
     * and icon stays.
     */
    private var isDisabled = false

    /**
     * These are colour resource ids, resolved through ContextCompat.getColor at the moment they
     * are used.
     */
    private val disableResourceColor = R.color.zsdk_disable_light_gray
    private val commonResourceColor = R.color.zsdk_reader_gray
    private val highLightColor = R.color.zsdk_colorAccentNeutral

    private val lightThemeBackground = android.R.color.white
    private val darkThemeBackground = R.color.zsdk_dark_mode_bkg
    private val sepiaThemeBackground = R.color.zsdk_sepia_mode_bkg
    private val greyThemeBackground = R.color.zsdk_grey_bottombar_bkg

    /**
     * This icon is used by every tint call. It starts at a default and is replaced by the XML
     * icon_src attribute or by setNewState, so tints apply to the icon currently shown.
     */
    @DrawableRes
    private var iconResource = R.drawable.zsdk_bookmark_selector

    /**
     * The constructors save these before initialize runs, because initialize reads them. The
     * one-argument constructor leaves attrs null and defStyleAttr at 0.
     */
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout and
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.zsdk_html_reader_bottom_bar_button, this, true)

        // Without XML attributes nothing below runs, so the icon and title keep whatever the
        // layout file sets.
        attrs?.let {
            // The lookup uses defStyleAttr and no default style resource. A missing icon_src falls
            // back to the current iconResource.
            val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ReaderBottomBarButton, defStyleAttr, 0)
            iconResource = attributeArray.getResourceId(
                    R.styleable.ReaderBottomBarButton_icon_src,
                    iconResource)
            // The title attribute is required whenever attrs exist. getString returns null when it
            // is absent, and the !! then throws during construction.
            iconTitle = attributeArray.getString(R.styleable.ReaderBottomBarButton_title)!!

            findViewById<ImageView>(R.id.icon).setImageResource(iconResource)

            val title: TextView = findViewById(R.id.title)
            title.text = iconTitle
        }
    }

    /**
     * Leaves the background untouched. If tintIcon returns null, the previous drawable stays even
     * though the title is already gray.
     */
    fun setDisableMode() {
        isDisabled = true
        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, disableResourceColor))

        val tintUtils = TintUtils()

        tintUtils.tintIcon(context, iconResource, disableResourceColor)?.let {
            findViewById<ImageView>(R.id.icon).setImageDrawable(it)
        }
    }

    /**
     * Clears the disabled state and uses the accent colour for the title and icon. It then paints
     * the same per-theme background as updateWithTheme.
     */
    fun setHighlightMode(readTheme: ReaderTheme) {
        isDisabled = false
        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, R.color.zsdk_colorAccentNeutral))

        val tintUtils = TintUtils()

        tintUtils.tintIcon(context, iconResource, highLightColor)?.let {
            findViewById<ImageView>(R.id.icon).setImageDrawable(it)
        }

        when (readTheme) {
            ReaderTheme.LIGHT -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
            ReaderTheme.SEPIA -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
            ReaderTheme.GREY -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
            ReaderTheme.DARK -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
        }
    }

    fun setNewState(iconRes: Int, newTitle: String) {
        // Only the title and icon change; colours and tint are not reapplied until a later tint
        // call, which then uses the new icon.
        isDisabled = false
        iconResource = iconRes
        findViewById<TextView>(R.id.title).text = newTitle
        findViewById<ImageView>(R.id.icon).setImageResource(iconRes)
    }

    /**
     * isDisabled must be cleared first, because updateWithTheme returns right after setting the
     * background while the flag is set.
     */
    fun setNormalMode(readTheme: ReaderTheme) {
        isDisabled = false
        updateWithTheme(readTheme)
    }

    fun updateWithTheme(readTheme: ReaderTheme) {
        // The background is set for every theme. LIGHT and DARK share commonResourceColor for the
        // text and icon, while SEPIA and GREY get their own toolbar text colours.
        var textColor = commonResourceColor

        when (readTheme) {
            ReaderTheme.LIGHT -> {
                findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
                textColor = commonResourceColor
            }
            ReaderTheme.SEPIA -> {
                findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
                textColor = R.color.zsdk_reader_toolbar_text_sepia
            }
            ReaderTheme.GREY -> {
                findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
                textColor = R.color.zsdk_reader_toolbar_text_grey
            }
            ReaderTheme.DARK -> {
                findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
                textColor = commonResourceColor
            }
        }

        // Disabled buttons stop here, so the background follows the theme but the gray text and
        // icon from setDisableMode remain.
        if (isDisabled) {
            return
        }

        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, textColor))

        val tintUtils = TintUtils()

        tintUtils.tintIcon(context, iconResource, textColor)?.let {
            findViewById<ImageView>(R.id.icon).setImageDrawable(it)
        }
    }

    /**
     * When bookmarked, only the background changes, so the text and icon keep the colours from an
     * earlier call such as setHighlightMode. Otherwise a full updateWithTheme runs, which still
     * respects isDisabled.
     */
    fun updateBookmarksWithTheme(bookmarked: Boolean, readTheme: ReaderTheme) {
        if (bookmarked) {
            when (readTheme) {
                ReaderTheme.LIGHT -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
                ReaderTheme.SEPIA -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
                ReaderTheme.GREY -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
                ReaderTheme.DARK -> findViewById<ConstraintLayout>(R.id.reader_bottom_bar_button).setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
            }
        } else {
            updateWithTheme(readTheme)
        }
    }
}
