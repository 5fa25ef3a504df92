/*
 * Rx mapping step that turns an order response into an order result view through the presenter,
 * always passing false and the issue count fixed at construction.
 */
package app.issue.detail.presenter

import app.catalog.dto.OrderResponse
import app.purchase.model.OrderResultView
import rx.functions.Func1

internal class OrderResultMapper(private val presenter: IssueDetailPresenter, private val numberOfIssues: Int) : Func1<OrderResponse, OrderResultView> {

    override fun call(orderResponse: OrderResponse): OrderResultView {
        return presenter.mapOrderResultViewSubscription(orderResponse, false, numberOfIssues)
    }
}
