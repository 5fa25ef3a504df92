package app.data.models

/**
 * What the payment form holds: the billing address, and the card or the PayPal account.
 */
class PaymentInfoFormView {
    var address: String? = null
    var zipCode: String? = null
    var city: String? = null
    var state: String? = null
    var countryCode: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var cardNumber: String? = null
    /**
     * Month and year stay 0 until a card is entered, and 0 is not a valid month.
     */
    var expirationMonth: Int = 0
    var expirationYear: Int = 0
    var paypalEmail: String? = null
}
