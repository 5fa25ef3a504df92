/*
 * Rx zip function that joins a product option with its store SKU details into a SubscriptionOption
 * through the presenter's mapSubscriptionOption. The SKU supplies the displayed price, currency
 * code, title text and, as the period, its free-trial period; the purchase mode is always free
 * purchase.
 */
package app.issue.detail.presenter

import app.billing.sku.SkuInfo
import app.purchase.model.ProductOption
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption
import rx.functions.Func2

internal class MapSubscriptionOptionFunc(private val presenter: SubscriptionPriceZipper) : Func2<ProductOption, SkuInfo, SubscriptionOption> {
    // The mapping lives on the presenter that owns the enclosing zipper.
    override fun call(subscriptionView: ProductOption, skuInfo: SkuInfo): SubscriptionOption =
            presenter.presenter.mapSubscriptionOption(
                    it = subscriptionView,
                    purchaseMode = PurchaseModeFactory.PurchaseMode.FREE_PURCHASE,
                    displayPrice = skuInfo.price,
                    currencyCode = skuInfo.currencyCode,
                    subscriptionPeriod = skuInfo.freeTrialPeriod,
                    subscriptionText = skuInfo.title
            )
}
