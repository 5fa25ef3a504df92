/* Stand-in for Braintree's ErrorWithResponse (Braintree Android SDK 2.x): a refused request and its body. */
package com.braintreepayments.api.exceptions;

public class ErrorWithResponse extends Exception {

    private final String errorResponse;

    public ErrorWithResponse(String errorResponse, String message) {
        super(message);
        this.errorResponse = errorResponse;
    }

    public String getErrorResponse() {
        return errorResponse;
    }
}
