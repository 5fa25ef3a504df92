/*
 * Describes one purchased item by its name, id, type and price as a TrackingValue.
 */
package app.analytics.purchase

import app.tracking.TrackingValue

data class AnalyticsPurchaseItem(
    val itemName: String,
    val itemId: String,
    val itemType: String,
    val itemPrice: Double
): TrackingValue()
