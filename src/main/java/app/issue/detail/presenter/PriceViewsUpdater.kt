/*
 * Converts a catalog price with mapPriceView, makes it the only entry in the issue detail's price
 * views, and shows its price and taxes.
 */
package app.issue.detail.presenter

import app.catalog.dto.ProductPrice
import app.purchase.model.ProductPrice as PriceView
import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.mapPriceView

internal class PriceViewsUpdater(
    private val purchasePresenter: PurchasePresenter
) : (ProductPrice) -> Unit {
    override fun invoke(productPrice: ProductPrice) {
        val priceView: PriceView = mapPriceView(productPrice)
        // A null link in this chain skips both list steps, but the price is still shown.
        purchasePresenter.productPurchaseInfo?.issuePurchaseInfo?.issueDetailView?.priceViews?.clear()
        purchasePresenter.productPurchaseInfo?.issuePurchaseInfo?.issueDetailView?.priceViews?.add(
            priceView
        )
        purchasePresenter.showPriceAndTaxes(priceView)
    }
}
