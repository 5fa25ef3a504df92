/*
 * Pairs each publication request with the country-currency lookup for a fixed country code and the
 * request's own currency, combining the two through CurrencyPairSetter.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CountryCurrencyMapper(
    private val publicationInteractor: IssueDetailsInteractor,
    private val countryCode: String
) :
    Func1<IssueDetailsInteractor.PublicationRequest, Observable<IssueDetailsInteractor.PublicationRequest>> {
    override fun call(publicationRequest: IssueDetailsInteractor.PublicationRequest): Observable<IssueDetailsInteractor.PublicationRequest> {
        // zip emits only when both sources have emitted, so an empty lookup yields no request and
        // a failed lookup fails the whole stream.
        return Observable.zip(
            Observable.just(publicationRequest),
            publicationInteractor.getAssociatedCountryCurrencyObservable(
                countryCode,
                publicationRequest.currencyCode
            ),
            CurrencyPairSetter
        )
    }
}
