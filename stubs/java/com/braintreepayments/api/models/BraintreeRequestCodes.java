/* Stand-in for Braintree's request codes (Braintree Android SDK 2.x): the PayPal one. */
package com.braintreepayments.api.models;

public final class BraintreeRequestCodes {

    public static final int PAYPAL = 13591;

    private BraintreeRequestCodes() {
    }
}
