/*
 * Declares field injection that fills a MyLibraryIssuesByTitleActivity's injected fields from the
 * graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryIssuesByTitleActivity

interface MyLibraryIssuesByTitleActivityInjector {
    fun inject(activity: MyLibraryIssuesByTitleActivity)
}
