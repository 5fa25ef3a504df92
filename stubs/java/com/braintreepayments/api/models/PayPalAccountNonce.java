/* Stand-in for Braintree's PayPalAccountNonce (Braintree Android SDK 2.x): an authorized PayPal account. */
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    private final String email;

    public PayPalAccountNonce(String nonce, String email) {
        super(nonce);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
