/*
 * Hands loaded product offers and the add-coupon dialog flag to
 * PurchasePresenter.updateMagazinePriceAndModel; unlike CouponPriceUpdateHandler, it passes no
 * coupon code.
 */
package app.issue.detail.presenter

import app.catalog.dto.ProductOffer

internal class MagazinePriceUpdateHandler(
    private val purchasePresenter: PurchasePresenter,
    private val issueId: Int?,
    private val pubId: Int?,
    private val countryCode: String,
    private val updateAddCouponDialog: Boolean
) : (List<ProductOffer>) -> Unit {
    override fun invoke(list: List<ProductOffer>) {
        purchasePresenter.updateMagazinePriceAndModel(list, updateAddCouponDialog)
    }
}
