/*
 * Callback for a coupon-priced offer list: it hands the offers, the add-coupon dialog flag and the
 * coupon code, in that order, to PurchasePresenter.updateMagazinePriceAndModel.
 */
package app.issue.detail.presenter

import app.catalog.dto.ProductOffer

internal class CouponPriceUpdateHandler(
    private val couponCode: String,
    private val purchasePresenter: PurchasePresenter,
    private val issueId: Int?,
    private val pubId: Int?,
    private val countryCode: String,
    private val updateAddCouponDialog: Boolean
) : (List<ProductOffer>) -> Unit {
    override fun invoke(list: List<ProductOffer>) {
        purchasePresenter.updateMagazinePriceAndModel(
            list,
            updateAddCouponDialog,
            couponCode
        )
    }
}
