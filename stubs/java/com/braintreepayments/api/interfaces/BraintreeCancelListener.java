/* Stand-in for Braintree's BraintreeCancelListener (Braintree Android SDK 2.x). */
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener {

    void onCancel(int requestCode);
}
