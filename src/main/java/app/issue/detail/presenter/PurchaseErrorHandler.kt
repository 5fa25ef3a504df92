/*
 * Purchase error callback: hides loading, then delegates the throwable to the presenter's
 * handleError for reporting.
 */
package app.issue.detail.presenter

internal class PurchaseErrorHandler(presenter: IssueDetailPresenter) : (Throwable) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Throwable) {
    presenter.view.hideLoading()
    presenter.handleError(p1)
  }
}
