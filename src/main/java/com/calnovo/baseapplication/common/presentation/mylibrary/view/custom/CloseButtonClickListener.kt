package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.view.View

/**
 * Closes the dialog without reporting a selection to the listener.
 */
internal class CloseButtonClickListener
/**
 * Instantiates a new Close button click listener.
 * @param fragment the fragment
 */
(private val fragment: MyLibrarySortDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
