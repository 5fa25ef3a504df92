/*
 * Builds a story adapter over the activity's current dataSet, passing the activity as first and
 * last argument.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.issue.toc.list.TocStoryAdapter

internal class TocListAdapterFactory(private val activity: TocListActivity) : () -> TocStoryAdapter {
    override fun invoke() = TocStoryAdapter(activity, activity.dataSet, activity)

}
