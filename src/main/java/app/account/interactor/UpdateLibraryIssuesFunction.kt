/*
 * Sends a list of library issue items to the sync interactor for a database update.
 */
package app.account.interactor

import app.catalog.dto.LibraryIssueItemDto

import rx.Observable
import rx.functions.Func1

/**
 * Updates a list of library issue information
 */
internal class UpdateLibraryIssuesFunction(private val syncInteractor: LibraryIssueSyncInteractor) :
    Func1<List<LibraryIssueItemDto>, Observable<Boolean>> {
  /**
   * An empty list skips the update and emits false.
   */
  override fun call(items: List<LibraryIssueItemDto>) =
      if (items.isEmpty()) Observable.just(false)
      else syncInteractor.updateDB(items)
}
