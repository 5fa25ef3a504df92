/*
 * Maps a catalog to a new PublicationRequest built from only the catalog's id and currency code.
 */
package app.account.interactor

import app.issue.model.Catalog

import rx.functions.Func1

internal object CydenexToCurrencyPair :
  Func1<Catalog, app.account.interactor.IssueDetailsInteractor.PublicationRequest>{

  override fun call(cydenexInfo: Catalog): app.account.interactor.IssueDetailsInteractor.PublicationRequest {
    return app.account.interactor.IssueDetailsInteractor.PublicationRequest(
      cydenexInfo.id,
      cydenexInfo.currencyCode
    )
  }
}
