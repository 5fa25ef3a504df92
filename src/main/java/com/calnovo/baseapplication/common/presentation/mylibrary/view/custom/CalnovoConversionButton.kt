/*
 * Button styled as primary or secondary through the isPrimary flag, which is read from a styleable
 * attribute at inflation or set later by setButtonAsPrimary or setButtonAsSecondary.
 * checkBackgroundLuminosity maps the flag to a color resource and picks white or primary text for
 * contrast. It is rerun on every setText, so the text color keeps following the flag. The two
 * setters also swap the background drawable.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.audiencemedia.app483.R
import app.rx.UiUtils

class CalnovoConversionButton : Button {

    /**
     * Selects accent (true) or white (false) as the color judged for contrast; false means
     * secondary.
     */
    private var isPrimary: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0

    /**
     * Code-only construction reads no attributes, so the button starts secondary.
     */
    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    // Picks a text color that stays readable on the button's background
    private fun checkBackgroundLuminosity(context: Context) {
        val backgroundColor = ContextCompat.getColor(context,
                if (isPrimary) R.color.colorAccent else R.color.white)
        val isDarkBackground: Boolean = UiUtils.isVisibleWithWhiteLabel(backgroundColor)
        if (isDarkBackground) {
            setTextColor(ContextCompat.getColor(context,
                    R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context,
                    R.color.primary_text))
        }
    }

    fun initialize(context: Context?, attrs: AttributeSet?) {
        val typedArray = context?.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.CalnovoConversionButton,
                0,
                0)
        try {
            // Index 0 is the first attribute of the CalnovoConversionButton styleable; a missing
            // context or attribute leaves the button secondary.
            isPrimary = typedArray?.getBoolean(0, false) ?: false
        } finally {
            typedArray?.recycle()
        }
    }

    fun setButtonAsPrimary(context: Context) {
        // The flag must change before checkBackgroundLuminosity runs, because that method reads it
        // to choose the color.
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Recomputes the text color after every text change, using the current isPrimary flag.
        super.setText(text, type)

        checkBackgroundLuminosity(context)
    }
}
