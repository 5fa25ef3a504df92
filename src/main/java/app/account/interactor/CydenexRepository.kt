package app.account.interactor

import app.issue.model.Catalog
import rx.Observable

/**
 * Cydenex access. changeCydenex needs the cydenex to change to.
 */
interface CydenexRepository {
  fun getCurrentCydenex(): Observable<Catalog>
  fun getNewsstands(): Observable<List<app.catalog.dto.Catalog>>
  fun changeCydenex(cydenex: Catalog): Observable<Boolean>
}
