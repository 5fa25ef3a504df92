/*
 * A closed set of states a subscription price display can be in, so a when over them can be
 * checked for completeness. The coupon, VAT and trial states carry prepared price strings. The
 * PriceView states carry a possibly null ProductPrice, while the default, loading and error states
 * carry nothing.
 */
package app.account.interactor

import app.purchase.model.ProductPrice

sealed class SubscriptionPriceState {
    /**
     * discPriceText defaults to an empty string and hasVoucher to false when not given.
     */
    class CouponPriceState(
            val subscriptionPriceText: String,
            val discPriceText: String = "",
            val hasVat: Boolean,
            val coupon: ProductPrice.Coupon,
            val hasVoucher: Boolean = false
    ) : SubscriptionPriceState()

    class VatPriceState(
            val subscriptionPriceText: String,
            val hasVat: Boolean
    ) : SubscriptionPriceState()

    class TrialPriceState(
            val subscriptionPriceText: String,
            val trialPeriod: String
    ) : SubscriptionPriceState()

    class DefaultPriceState : SubscriptionPriceState()

    class PriceViewShown(
            val subscriptionPriceView: ProductPrice?
    ) : SubscriptionPriceState()

    class PriceViewHidden(
            val subscriptionPriceView: ProductPrice?
    ) : SubscriptionPriceState()

    class PriceViewError(
            val subscriptionPriceView: ProductPrice?
    ) : SubscriptionPriceState()

    class LoadingPriceState : SubscriptionPriceState()

    class ErrorPriceState : SubscriptionPriceState()
}
