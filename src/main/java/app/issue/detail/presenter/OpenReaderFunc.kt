/*
 * Ignores the incoming Boolean and switches to the interactor's reader-opening stream for the
 * issue id that the detail view currently holds.
 */
package app.issue.detail.presenter

import rx.Observable
import rx.functions.Func1

/**
 * Open the reader for a specific magazine.
 */
internal class OpenReaderFunc(presenter: IssueDetailPresenter) : Func1<Boolean, Observable<Boolean>> {
  private val presenter = presenter

  override fun call(b: Boolean): Observable<Boolean> {
    return presenter.magazineProfileInteractor.openReader(presenter.issueDetailView.getIssueId())
  }
}
