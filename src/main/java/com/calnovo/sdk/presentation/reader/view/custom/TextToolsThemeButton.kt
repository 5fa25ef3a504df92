/*
 * A compound view that inflates an icon-and-title layout into itself and then restyles that layout
 * for a reader theme. The icon and title come from XML attributes when the view is built from a
 * layout. There are two styling calls: setHighlightMode uses the accent title color and selects
 * the icon, and setNormalMode uses a theme-specific title color and deselects the icon. Both calls
 * paint the same background for each theme, so the look always matches whichever call ran last.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R

/**
 * This class is used to personalize each
 * button of the text tools for each
 * Theme defined in the app
 */


class TextToolsThemeButton @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Highlight mode uses this title color for every theme, so only the background changes with
     * the theme.
     */
    private val highLightColor = R.color.zsdk_colorAccent

    // Background colors theme reader
    private val lightThemeBackground = android.R.color.white
    private val sepiaThemeBackground = R.color.zsdk_text_tools_background_sepia_mode
    private val greyThemeBackground = R.color.zsdk_text_tools_background_grey_mode
    private val darkThemeBackground = R.color.zsdk_dialog_night_mode_bkg

    //Resources
    private val lightThemeResourceColor = R.color.zsdk_baritem
    private val sepiaThemeResourceColor = R.color.zsdk_sepia_bar_item
    private val greyThemeResourceColor = R.color.zsdk_grey_bar_item
    private val darkThemeResourceColor = android.R.color.white
    /**
     * This default is applied to the ImageView only when attributes are present; without them the
     * layout's own image stays.
     */
    private var iconResource = R.drawable.zsdk_bookmark_selector
    private lateinit var iconTitle: String

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which the
     * findViewById calls below rely on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.zsdk_text_tools_theme_button, this, true)
        // When the view is created from code with no attributes, the icon and title are left as
        // the inflated layout defines them.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TextToolsThemeButton, defStyleAttr, 0)
            iconResource = array.getResourceId(R.styleable.TextToolsThemeButton_theme_icon, iconResource)
            // Once attributes are supplied, theme_title is required: the non-null assertion throws
            // if the attribute is missing.
            iconTitle = array.getString(R.styleable.TextToolsThemeButton_theme_title)!!
            findViewById<ImageView>(R.id.icon).setImageResource(iconResource)
            findViewById<TextView>(R.id.title).text = iconTitle
        }
    }

    /**
     * Highlight sets the accent title and the selected icon state before the background, so those
     * two change even for a theme outside the four listed, while the background keeps its previous
     * color.
     */
    fun setHighlightMode(readTheme: ReaderTheme) {
        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, highLightColor))
        findViewById<ImageView>(R.id.icon).isSelected = true
        when(readTheme){
            ReaderTheme.LIGHT -> findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
            ReaderTheme.SEPIA -> findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
            ReaderTheme.GREY -> findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
            ReaderTheme.DARK -> findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
            else -> {}
        }
    }

    /**
     * Normal mode clears the icon selection and then picks the title and background colors
     * together for each theme; any other theme value changes only the selection.
     */
    fun setNormalMode(readTheme: ReaderTheme) {
        findViewById<ImageView>(R.id.icon).isSelected = false
        when(readTheme){
            ReaderTheme.LIGHT -> {
                findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, lightThemeResourceColor))
                findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, lightThemeBackground))
            }
            ReaderTheme.SEPIA ->  {
                findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, sepiaThemeResourceColor))
                findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, sepiaThemeBackground))
            }
            ReaderTheme.GREY ->  {
                findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, greyThemeResourceColor))
                findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, greyThemeBackground))
            }
            ReaderTheme.DARK -> {
                findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, darkThemeResourceColor))
                findViewById<ConstraintLayout>(R.id.text_tools_button).setBackgroundColor(ContextCompat.getColor(context, darkThemeBackground))
            }
            else -> {}
        }
    }
}
