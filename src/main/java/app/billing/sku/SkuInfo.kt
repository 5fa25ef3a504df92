package app.billing.sku

/**
 * Contains data regarding a SKU
 */
data class SkuInfo
/**
 * Constructor that initializes fields
 */
constructor(val title: String, val price: Double, val currencyCode: String,
            val freeTrialPeriod: String)
