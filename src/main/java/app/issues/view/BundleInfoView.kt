/*
 * Declares one callback taking a price, a nullable coupon and a recurring flag.
 */
package app.issues.view

import app.purchase.model.ProductPrice

interface BundleInfoView {

    fun setBundleInfo(
        price: ProductPrice,
        vatApplied: ProductPrice.Coupon?,
        isRecurring: Boolean
    )
}
