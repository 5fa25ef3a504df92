/*
 * Adapts a single library issue item into a database update through the sync interactor, emitting
 * its Boolean result.
 */
package app.account.interactor

import app.catalog.dto.LibraryIssueItemDto

import rx.Observable
import rx.functions.Func1

/**
 * Updates the library issue in the database
 */
internal class UpdateLibraryIssueFunction(private val syncInteractor: LibraryIssueSyncInteractor) :
  Func1<LibraryIssueItemDto, Observable<Boolean>> {
  override fun call(dto: LibraryIssueItemDto) = syncInteractor.updateLibraryIssueDB(dto)
}
