/*
 * On click, asks the table of contents list activity to load its issues again.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class LoadIssuesClickListener(private val activity: TocListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.loadIssues()
    }

}
