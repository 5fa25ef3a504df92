/*
 * Declares the issue purchase screen contract on top of loading and error handling: showing issue
 * data, issue and TOC lists, download errors and Google purchase steps. subscribeToSDKEvents and
 * unsubscribeToSDKEvents are declared as a pair, and the ghost-mode hide calls are separate for
 * the issue list and the TOC list.
 */
package app.issues.view

import app.issue.model.IssueList
import app.issue.model.IssueTocList
import app.purchase.model.Issue
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface MagazinePurchaseView : LoadingView, ErrorHandler {

    fun showIssueData(issue: Issue, isSubscriber: Boolean)

    fun showRecentIssuesList(issuesList: IssueList)

    fun showSpecialIssuesList(issuesList: IssueList)

    fun hideSubscriptionButton()

    /**
     * Takes a non-null Exception, while showForbiddenDownloadError takes no argument.
     */
    fun showDownloadError(e: Exception)

    fun showForbiddenDownloadError()

    fun getSourceScreen(): String

    fun showReadButton()

    fun subscribeToSDKEvents()

    fun unsubscribeToSDKEvents()

    fun showTocList(tocList: IssueTocList)

    fun hideIssuesListGhostModeView()

    fun hideTocListGhostModeView()

    fun handleGooglePurchase(parentId: Int, googleTokenId: String)

    fun requestGoogleAccountDialog(parentId: Int)

    fun showFetchZenithIdError()
}
