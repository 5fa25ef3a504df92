package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

internal class FaqsAndHelpClickListener
/**
 * Instantiates a new Faqs and help click listener.
 * @param activity the activity
 */
(private val activity: SyncLibraryActivity) : View.OnClickListener {

    // Passes the click on to the presenter of SyncLibraryActivity.
    override fun onClick(view: View) {
        activity.presenter.goToFaqsAndHelp()
    }
}
