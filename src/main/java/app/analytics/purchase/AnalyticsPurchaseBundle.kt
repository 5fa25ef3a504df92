/*
 * Holds one purchased product's id, name, currency, price and quantity as a TrackingValue.
 */
package app.analytics.purchase

import app.tracking.TrackingValue

data class AnalyticsPurchaseBundle(
    val productId: Int,
    val productName: String,
    val currency: String,
    val price: Double,
    val quantity: Long
) : TrackingValue()
