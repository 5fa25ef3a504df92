/*
 * Declares table-of-contents display with its own pair of progress loading show and hide calls,
 * beside the inherited loading view.
 */
package app.issues.view

import app.issue.model.IssueTocList
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface TocProgressView : LoadingView, ErrorHandler {

    fun showTocList(tocList: IssueTocList)

    fun showProgressLoading()

    fun hideProgressLoading()
}
