package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

internal class LibraryClickListener
/**
 * Instantiates a new Library click listener.
 * @param activity the activity
 */
(private val activity: SyncLibraryActivity) : View.OnClickListener {

    // Sends navigation to the library through the presenter.
    override fun onClick(view: View) {
        activity.presenter.goToLibrary()
    }
}
