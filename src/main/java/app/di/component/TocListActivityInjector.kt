/*
 * Declares field injection that fills a TocListActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivity

interface TocListActivityInjector {
    fun inject(activity: TocListActivity)
}
