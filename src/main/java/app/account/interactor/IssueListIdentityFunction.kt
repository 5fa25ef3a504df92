package app.account.interactor

import app.catalog.dto.LibraryIssueItemDto

import rx.functions.Func1

/**
 * Returns the list of library issue information unchanged
 */
internal object IssueListIdentityFunction : Func1<List<LibraryIssueItemDto>, List<LibraryIssueItemDto>> {
  /**
   * Passes items straight through, so they need no conversion.
   */
  override fun call(items: List<LibraryIssueItemDto>) = items
}
