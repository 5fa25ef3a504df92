/*
 * Checked exception for an expired checkout period; the private constructor forces use of the
 * factory, which always carries the public message constant.
 */
package com.calnovo.baseapplication.common.domain.exception;

public class CheckoutExpiredException extends Exception{

    public static final String CHECKOUT_PERIOD_EXPIRED = "Your checkout period has expired";

    private CheckoutExpiredException(String i) {
        super(i);
    }

    public static CheckoutExpiredException checkoutExpiredException(){
        return new CheckoutExpiredException(CHECKOUT_PERIOD_EXPIRED);
    }

}
