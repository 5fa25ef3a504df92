package app.account.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation

import rx.Observable

/**
 * Maps a list of filtered calnovo sdk issue information
 */
internal class FilterUserIssuesFunction(
    private val receiver: SessionInteractor) :
    (List<IssueInformation>) -> Observable<Boolean> {
  /**
   * The receiver filters the SDK issues and deletes the ones it rejects.
   */
  override fun invoke(items: List<IssueInformation>) = receiver.filterUserIssuesAndDelete(items)
}
