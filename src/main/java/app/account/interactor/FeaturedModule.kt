/*
 * Picks which of a product option's prices to show for a subscription.
 */
package app.account.interactor

import app.navigation.util.StringUtils
import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice

private const val PRICE_DEFAULT = -1.0

private const val PRICE_ZERO = 0.0

/**
 * Scans every price and keeps the last one whose distribution platform is 1 and whose display
 * currency has a non-empty symbol; it returns null when the option is null or no price qualifies.
 */
fun getSubscriptionPriceView(productOption: ProductOption?): ProductPrice? {
    var productPriceText: ProductPrice? = null
    productOption?.apply {
        prices.forEach { price ->
            if (price.distributionPlatform == 1) {
                val displayCurrency = price.displayCurrency
                if (!StringUtils.isEmptyOrNull(displayCurrency?.symbol)) {
                    productPriceText = price
                }
            }
        }
    }
    return productPriceText
}
