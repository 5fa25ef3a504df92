/*
 * Declares field injection that fills a MyLibraryIssuesFragment's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryIssuesFragment

interface MyLibraryIssuesFragmentInjector {
    fun inject(fragment: MyLibraryIssuesFragment)
}
