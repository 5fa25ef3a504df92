/*
 * Holds one price record parsed from JSON by Gson, nesting CurrencyEntity objects for the base and
 * display currencies and a Coupon object beside the numeric ids and amounts.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Display amounts come in four variants: with or without tax, and before or after the coupon. The
 * base price and tax rate sit beside them, and default_product is read as an Int rather than a
 * Boolean.
 */
data class PriceDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("publication_id")
    val publicationId: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("default_product")
    val defaultProduct: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("currency")
    val currency: CurrencyEntity,
    @SerializedName("display_price")
    val displayPrice: Double,
    @SerializedName("tax_inclusive_display_price")
    val taxInclusiveDisplayPrice: Double,
    @SerializedName("display_price_after_coupon")
    val displayPriceAfterCoupon: Double,
    @SerializedName("tax_inclusive_display_price_after_coupon")
    val taxInclusiveDisplayPriceAfterCoupon: Double,
    @SerializedName("display_currency")
    val displayCurrency: CurrencyEntity,
    @SerializedName("distribution_platform")
    val distributionPlatform: Int,
    @SerializedName("tax_rate")
    val taxRate: Double,
    @SerializedName("coupon")
    val coupon: Coupon
)
