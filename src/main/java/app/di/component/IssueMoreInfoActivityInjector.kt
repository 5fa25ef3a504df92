/*
 * Declares field injection that fills an IssueMoreInfoActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueMoreInfoActivity

interface IssueMoreInfoActivityInjector {
    fun inject(activity: IssueMoreInfoActivity)
}
