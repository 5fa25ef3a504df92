package app.account.interactor

/**
 * Flags that switch each payment method and the country check on or off.
 */
interface PaymentSupport {
    /**
     * check if the Google in-app purchase is supported
     */
    fun isGoogleInAppSupported(): Boolean

    /**
     * check if the paypal is supported
     */
    fun isPaypalSupported(): Boolean

    /**
     * check if the braintree is supported
     */
    fun isBraintreeSupported(): Boolean

    /**
     * check if payment force to match country should be ignored
     */
    fun shouldIgnoreCountryValidation(): Boolean
}
