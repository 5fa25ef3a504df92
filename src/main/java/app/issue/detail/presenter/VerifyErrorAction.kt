/*
 * Error callback for purchase verification that forwards the throwable and order response to
 * PurchasePresenter.verifyError. Issue count, issue and single-purchase flag sit in Ref boxes, so
 * their values are read when the error arrives, not when the action is built.
 */
package app.issue.detail.presenter

import app.catalog.dto.OrderResponse
import app.purchase.model.Issue
import kotlin.jvm.internal.Ref

internal class VerifyErrorAction(private val presenter: PurchasePresenter,
                                 private val orderResponseDto: OrderResponse,
                                 private val numberOfIssues: Ref.IntRef,
                                 private val issueDetailView: Ref.ObjectRef<Issue?>,
                                 private val isSinglePurchase: Ref.BooleanRef) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The issue box must be filled by now, or the !! throws a NullPointerException.
        presenter.verifyError(
                throwable = throwable,
                orderResponse = orderResponseDto,
                numberOfIssues = numberOfIssues.element,
                magazine = issueDetailView.element!!,
                isSinglePurchase = isSinglePurchase.element
        )
    }
}
