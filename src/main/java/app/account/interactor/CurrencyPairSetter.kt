/*
 * Zip combiner that stores the emitted currency code on the request in place and returns that same
 * object.
 */
package app.account.interactor

import rx.functions.Func2

internal object CurrencyPairSetter
  : Func2<IssueDetailsInteractor.PublicationRequest, String,
  IssueDetailsInteractor.PublicationRequest >{
  override fun call(t1: IssueDetailsInteractor.PublicationRequest,
    t2: String): IssueDetailsInteractor.PublicationRequest {
    t1.currencyCode = t2
    return t1
  }
}
