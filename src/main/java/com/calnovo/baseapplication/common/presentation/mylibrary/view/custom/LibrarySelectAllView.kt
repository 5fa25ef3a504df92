/*
 * Header bar with a select-all checkbox; it inflates its layout into itself and slides in from or
 * out to the top. Checkbox changes go through SelectAllCheckListener to whatever SelectAllListener
 * is registered, so toggles have no effect until one is set. hide starts the slide-out and then
 * unchecks the box, which also reports false to the listener if the box was checked.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.extensions.showAnimation

class LibrarySelectAllView : ConstraintLayout {

    internal var onLibrarySelectAllListener: SelectAllListener? = null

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
            .inflate(R.layout.library_select_all_view, this, true)
            .findViewById<AppCompatCheckBox>(R.id.select_all).setOnCheckedChangeListener(SelectAllCheckListener(this))
    }

    interface SelectAllListener {
        fun onSelectAllChanged(isSelected: Boolean)
    }

    private val isVisible: Boolean
        get() = this.visibility == View.VISIBLE

    /**
     * Does nothing unless the view is visible, so repeated hides neither replay the animation nor
     * reset the checkbox.
     */
    fun hide() {
        if (isVisible) {
            showAnimation(context, R.anim.slide_out_top, false, true)
            findViewById<AppCompatCheckBox>(R.id.select_all)?.isChecked = false
        }
    }

    fun setOnLibrarySelectAllListener(onLibrarySelectAllListener: SelectAllListener) {
        this.onLibrarySelectAllListener = onLibrarySelectAllListener
    }

    /**
     * Plays the slide-in even if the view is already visible; onAnimationEnd is handed to
     * showAnimation.
     */
    fun show(onAnimationEnd: () -> Unit) {
        showAnimation(context, R.anim.slide_in_top, true, onAnimationEnd = onAnimationEnd)
    }
}
