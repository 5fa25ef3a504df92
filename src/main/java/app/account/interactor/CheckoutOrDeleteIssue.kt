/*
 * Ends an issue checkout chain. For a checkout the response passes through at once; otherwise the
 * issue is deleted first, and the same response is emitted afterwards.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * class to handle issue checkout
 */
internal class CheckoutOrDeleteIssue(private val currencySuccessAction: CurrencySuccessAction, private val checkout: Boolean,
                                    private val issueId: Int)
    : Func1<CheckoutResponse, Observable<CheckoutResponse>> {

    override fun call(response: CheckoutResponse): Observable<CheckoutResponse> {
        return if (checkout) {
            Observable.just(response)
        } else {
            // The delete's Boolean result is ignored, so even false still yields the original
            // response, but a delete error replaces it with onError.
            currencySuccessAction.calnovoSdkInteractor.deleteIssue(issueId, true)
                    .map(ReturnResponse(response))
        }
    }
}
