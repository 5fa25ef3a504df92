/*
 * Converts catalog price DTOs into purchase-model ProductPrice objects, copying each field across.
 * mapPricesDto walks the list and passes each item to mapPriceView. mapPriceView hands the nested
 * currency to mapCurrencyEntity and the optional coupon to mapCouponEntity. Each mapper builds a
 * new object from its no-argument constructor and fills it inside apply.
 */
package com.calnovo.baseapplication.common.data.webservice.mapper.mapping

import app.catalog.dto.ProductPrice as CatalogProductPrice
import app.purchase.model.ProductPrice

val mapPriceView: (CatalogProductPrice) -> ProductPrice = { priceDto ->
    ProductPrice().apply {
        id = priceDto.id
        publicationId = priceDto.publicationId
        productId = priceDto.productId
        productType = priceDto.productType
        defaultProduct = priceDto.defaultProduct
        displayPrice = priceDto.displayPrice
        taxInclusiveDisplayPrice = priceDto.taxInclusiveDisplayPrice
        displayPriceAfterCoupon = priceDto.displayPriceAfterCoupon
        taxInclusiveDisplayPriceAfterCoupon = priceDto.taxInclusiveDisplayPriceAfterCoupon
        displayCurrency = mapCurrencyEntity(priceDto.displayCurrency)
        distributionPlatform = priceDto.distributionPlatform
        taxRate = priceDto.taxRate
        sku = priceDto.sku
        // A missing coupon stays null instead of becoming an empty Coupon.
        coupon = priceDto.coupon?.let { mapCouponEntity(it) }
    }
}

val mapCouponEntity: (CatalogProductPrice.Coupon) -> ProductPrice.Coupon = { couponDto ->
    ProductPrice.Coupon().apply {
        id = couponDto.id
        campaignId = couponDto.campaignId
        name = couponDto.name
        campaignCode = couponDto.campaignCode
        type = couponDto.type
        amountOne = couponDto.amountOne
        amountTwo = couponDto.amountTwo
        priceCurrency = couponDto.priceCurrency
    }
}

val mapCurrencyEntity: (CatalogProductPrice.Currency2) -> ProductPrice.Currency = { currencyDto ->
    ProductPrice.Currency().apply {
        symbol = currencyDto.symbol
        name = currencyDto.name
        code = currencyDto.code
    }
}

/**
 * Keeps the input order; an empty list gives an empty result.
 */
fun mapPricesDto(pricesDto: List<CatalogProductPrice>): List<ProductPrice> =
    mutableListOf<ProductPrice>().apply {
        pricesDto.forEach { priceDto -> this.add(mapPriceView(priceDto)) }
    }
