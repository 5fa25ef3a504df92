/*
 * Entitlement error callback that hides loading, then passes the throwable to the presenter's
 * shared handleError routine.
 */
package app.issue.detail.presenter

internal class EntitlementErrorHandler(presenter: IssueDetailPresenter) : (Throwable) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Throwable) {
    presenter.view.hideLoading()
    presenter.handleError(p1)
  }
}
