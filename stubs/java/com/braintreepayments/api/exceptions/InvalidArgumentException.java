/* Stand-in for Braintree's InvalidArgumentException (Braintree Android SDK 2.x). */
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
