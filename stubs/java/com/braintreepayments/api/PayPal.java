/*
 * Stand-in for Braintree's PayPal (Braintree Android SDK 2.x). Authorizing a PayPal account needs
 * PayPal's own sign-in, which can't be reached here, so the request ends as a cancel, as when the
 * user leaves PayPal's page.
 */
package com.braintreepayments.api;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.models.BraintreeRequestCodes;

public class PayPal {

    private PayPal() {
    }

    /**
     * Always ends as a cancel; the SDK opens PayPal's sign-in instead.
     */
    public static void authorizeAccount(BraintreeFragment fragment) {
        BraintreeCancelListener listener = fragment.listener(BraintreeCancelListener.class);
        if (listener != null) {
            listener.onCancel(BraintreeRequestCodes.PAYPAL);
        }
    }
}
