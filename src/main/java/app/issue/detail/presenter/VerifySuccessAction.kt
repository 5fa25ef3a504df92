/*
 * Success callback for purchase verification that passes the boolean result to
 * PurchasePresenter.verifyCallback as isEntitled, along with the order response. Issue count,
 * issue and single-purchase flag are read from Ref boxes at call time, not at construction.
 */
package app.issue.detail.presenter

import app.catalog.dto.OrderResponse
import app.purchase.model.Issue
import kotlin.jvm.internal.Ref

internal class VerifySuccessAction(private val presenter: PurchasePresenter,
                                   private val orderResponseDto: OrderResponse,
                                   private val numberOfIssues: Ref.IntRef,
                                   private val issueDetailView: Ref.ObjectRef<Issue?>,
                                   private val isSinglePurchase: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        // The issue box must hold a value when this runs, or the !! throws a NullPointerException.
        presenter.verifyCallback(
                isEntitled = isSuccessful,
                orderResponse = orderResponseDto,
                numberOfIssues = numberOfIssues.element,
                magazine = issueDetailView.element!!,
                isSinglePurchase = isSinglePurchase.element
        )
    }
}
