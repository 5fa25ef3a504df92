/*
 * Sort-option row that inflates its own layout and, when inflated from XML, fills its icon and
 * title from the SortDialogRow styleable attributes. The selected marker's visibility tracks
 * isSortSelected. setSelectedStatus sets that flag and toggleSelectedStatus flips it, so flag and
 * marker stay in step only while the marker is changed through these methods.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible

class SortDialogRow : ConstraintLayout {

    /**
     * Fallback icon, used when the attribute at index 0 is absent.
     */
    private var iconResource = R.drawable.ic_sort_date
    /**
     * Assigned only in initialize when attributes are supplied; reading a lateinit before that
     * throws.
     */
    private lateinit var iconTitle: String
    private var isSortSelected = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_sort_dialog_row, this, true)

        // Rows built in code get no attributes and keep whatever icon and title the inflated
        // layout shows.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SortDialogRow,
                defStyleAttr,
                0)

            // Index 0 is the icon and index 1 the title within the SortDialogRow styleable;
            // defStyleAttr lets the theme supply defaults.
            iconResource = typedArray.getResourceId(0, iconResource)
            iconTitle = typedArray.getString(1)
            findViewById<ImageView>(R.id.sort_icon).setImageResource(iconResource)
            findViewById<TextView>(R.id.sort_title).text = iconTitle

        }
    }

    /**
     * Changes only the selected marker, showing it or setting it gone; icon and title are
     * untouched.
     */
    fun setSelectedStatus(isSelected: Boolean) {
        isSortSelected = isSelected
        if (isSelected) {
            findViewById<ImageView>(R.id.selected).setVisible()
        } else {
            findViewById<ImageView>(R.id.selected).setGone()
        }
    }

    fun toggleSelectedStatus() {
        setSelectedStatus(!isSortSelected)
    }
}
