/*
 * Stand-in for Braintree's BraintreeFragment (Braintree Android SDK 2.x). The served SDK tokenizes
 * only through Braintree's gateway, which can't be reached here; this one holds the client token
 * the app's backend handed out and the activity that listens for nonces, errors and cancels.
 */
package com.braintreepayments.api;

import android.app.Activity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;

public class BraintreeFragment {

    final Activity activity;
    final String authorization;

    private BraintreeFragment(Activity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    /** Like the SDK, a missing client token is refused. */
    public static BraintreeFragment newInstance(Activity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        // Any non-empty text passes; the SDK also refuses a token it cannot parse.
        if (authorization == null || authorization.isEmpty()) {
            throw new InvalidArgumentException("Authorization provided is invalid: " + authorization);
        }
        return new BraintreeFragment(activity, authorization);
    }

    <T> T listener(Class<T> type) {
        return type.isInstance(activity) ? type.cast(activity) : null;
    }
}
