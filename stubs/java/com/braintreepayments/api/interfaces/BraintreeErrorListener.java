/* Stand-in for Braintree's BraintreeErrorListener (Braintree Android SDK 2.x). */
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener {

    void onError(Exception error);
}
