/*
 * Declares purchase result output on top of loading and error handling: an issue summary, purchase
 * and download errors, and completion with a subscription flag.
 */
package app.issues.view

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface PurchaseResultView : LoadingView, ErrorHandler {

    /**
     * The date arrives as a String that the caller has already formatted.
     */
    fun showIssueDescription(
        title: String,
        cover: String,
        date: String
    )

    fun showPurchaseError(exception: Throwable?, title: String, message: String)

    fun onPurchaseNetworkError()

    fun onPurchaseUnexpectedError()

    fun showForbiddenDownloadError(throwable: Throwable)

    fun allowRotationUI()

    /**
     * isSubscription covers single-issue and subscription completion in one call, whereas
     * IssuePurchaseView uses two separate methods.
     */
    fun notifyPurchaseDone(issueId: Int, publicationId: Int, isSubscription: Boolean)
}
