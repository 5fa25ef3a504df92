/*
 * Forwards each click to the fragment presenter's sepia-mode handler, whichever view was clicked.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

internal class SepiaModeClickListener(private val fragment: TextToolsDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onSepiaModeClicked()
    }
}
