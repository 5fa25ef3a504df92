package app.account.interactor

import app.catalog.dto.LibraryIssueItemDto

import rx.Observable

/**
 * Maps a list of filtered library issue information
 */
internal class FilterItemsFunction(private val receiver: LibraryIssueSyncInteractor) : (List<LibraryIssueItemDto>) -> Observable<List<LibraryIssueItemDto>> {
  /**
   * Hands the list to the receiver's filter, which decides which items are kept.
   */
  override fun invoke(items: List<LibraryIssueItemDto>) = receiver.filterItems(items)
}
