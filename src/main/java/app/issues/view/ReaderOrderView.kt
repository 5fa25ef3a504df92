/*
 * Declares a destroyable order result view: showing order data, tracking purchases, opening the
 * reader, reporting reader errors and navigating back to the shop.
 */
package app.issues.view

import app.presenter.Destroyable
import app.purchase.model.OrderResultView

interface ReaderOrderView : Destroyable {

    fun setOrderDetailData(order: OrderResultView)

    fun trackSingleIssuePurchase(source: String)

    /**
     * productId is nullable, so subscription tracking must handle an absent product id.
     */
    fun trackSubscriptionPurchase(source: String, productId: String?)

    fun onReaderOpenError(issueId: Int, publicationId: Int, exception: Throwable)

    fun clickOnReadButton()

    fun clickOnBackToShopButton()

    fun openReader(issueId: Int, publicationId: Int)
}
