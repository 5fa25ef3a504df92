/*
 * Rx step that re-resolves a request's currency code: zip pairs the single request with the result
 * of getCurrencyCode and CurrencyPairBinder stores it, so nothing is emitted if the lookup emits
 * nothing.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CurrencyPairResolver(private val issueDetailsInteractor: IssueDetailsInteractor) :
  Func1<app.account.interactor.IssueDetailsInteractor.PublicationRequest,
    Observable<app.account.interactor.IssueDetailsInteractor.PublicationRequest>> {

  override fun call(issueDetails: app.account.interactor.IssueDetailsInteractor.PublicationRequest)
    : Observable<app.account.interactor.IssueDetailsInteractor.PublicationRequest> {
    return Observable.zip(Observable.just(issueDetails),
      issueDetailsInteractor.getCurrencyCode(issueDetails.currencyCode),
      CurrencyPairBinder)
  }
}
