/*
 * Zip combiner that writes the emitted currency code into the request and returns that same,
 * mutated request.
 */
package app.account.interactor

import rx.functions.Func2

internal object CurrencyPairBinder
  : Func2<IssueDetailsInteractor.PublicationRequest, String,
  IssueDetailsInteractor.PublicationRequest >{
  override fun call(t1: IssueDetailsInteractor.PublicationRequest,
    t2: String): IssueDetailsInteractor.PublicationRequest {
    t1.currencyCode = t2
    return t1
  }
}
