/*
 * Hides the loading indicator on any emitted Boolean, whether true or false, and does nothing
 * else.
 */
package app.issue.detail.presenter

internal class HideLoadingSuccessAction(presenter: IssueDetailPresenter) : (Boolean) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Boolean) {
    presenter.view.hideLoading()
  }
}
