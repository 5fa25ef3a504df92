/*
 * Reduces a checkout response to its checkout flag for Rx chains.
 */
package app.account.interactor

import rx.functions.Func1

internal object CheckoutFilter : Func1<CheckoutResponse, Boolean> {
    override fun call(checkoutResponse: CheckoutResponse) = checkoutResponse.checkout

}
