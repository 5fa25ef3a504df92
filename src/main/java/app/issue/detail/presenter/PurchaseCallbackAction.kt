/*
 * Forwards each order response from a purchase request unchanged to
 * PurchasePresenter.purchaseCallback.
 */
package app.issue.detail.presenter

import app.catalog.dto.OrderResponse

internal class PurchaseCallbackAction(
    private val purchasePresenter: PurchasePresenter,
    private val isFreeTrial: Boolean
) : (OrderResponse) -> Unit {
    override fun invoke(it: OrderResponse) {
        purchasePresenter.purchaseCallback(it)
    }
}
