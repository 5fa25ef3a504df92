package app.account.interactor

import rx.functions.Func1

/**
 * class to handle response from delete operation and return success response
 */
internal class ReturnResponse(private val response: CheckoutResponse) : Func1<Boolean, CheckoutResponse> {
    /**
     * Ignores the delete result and emits the checkout response that was captured earlier.
     */
    override fun call(integer: Boolean): CheckoutResponse {
        return response
    }
}
