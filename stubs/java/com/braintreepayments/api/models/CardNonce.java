/* Stand-in for Braintree's CardNonce (Braintree Android SDK 2.x): a tokenized card. */
package com.braintreepayments.api.models;

public class CardNonce extends PaymentMethodNonce {

    private final BinData binData = new BinData();

    public CardNonce(String nonce) {
        super(nonce);
    }

    public BinData getBinData() {
        return binData;
    }
}
