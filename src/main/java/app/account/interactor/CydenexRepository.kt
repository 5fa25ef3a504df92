package app.account.interactor

import app.issue.model.Catalog
import rx.Observable

/**
 * Cydenex access. changeCydenex takes a nullable cydenex.
 */
interface CydenexRepository {
  fun getCurrentCydenex(): Observable<Catalog>
  fun getNewsstands(): Observable<List<app.catalog.dto.Catalog>>
  fun changeCydenex(cydenex: Catalog?): Observable<Boolean>
}
