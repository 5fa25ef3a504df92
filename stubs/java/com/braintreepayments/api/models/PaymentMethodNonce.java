/* Stand-in for Braintree's PaymentMethodNonce (Braintree Android SDK 2.x): a one-time token. */
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {

    private final String nonce;

    protected PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
