/*
 * Forwards each click to the fragment presenter's dark-mode handler, whichever view was clicked.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

internal class DarkModeClickListener(private val fragment: TextToolsDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onDarkModeClicked()
    }
}
