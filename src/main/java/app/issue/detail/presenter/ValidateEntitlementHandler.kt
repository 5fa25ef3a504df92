/*
 * Success callback that hides loading, then asks the presenter to validate the order's
 * entitlement, always passing false.
 */
package app.issue.detail.presenter

import app.purchase.model.OrderResultView

internal class ValidateEntitlementHandler(private val presenter: IssueDetailPresenter) : (OrderResultView) -> Unit {
    override fun invoke(orderResultView: OrderResultView) {
        presenter.view.hideLoading()
        presenter.validateEntitlement(orderResultView, false)
    }
}
