/*
 * Generic error callback that hides loading before delegating the throwable to the presenter's
 * handleError.
 */
package app.issue.detail.presenter

internal class HandleErrorAction(presenter: IssueDetailPresenter) : (Throwable) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Throwable) {
    presenter.view.hideLoading()
    presenter.handleError(p1)
  }
}
