/*
 * Declares field injection that fills a FreeTrialActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.issue.view.activity.FreeTrialActivity

interface FreeTrialActivityInjector {
    fun inject(activity: FreeTrialActivity)
}
