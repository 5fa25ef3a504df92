/*
 * Success callback that only hides the loading indicator; the emitted Boolean is ignored.
 */
package app.issue.detail.presenter

internal class HideLoadingAction(presenter: IssueDetailPresenter) : (Boolean) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Boolean) {
    presenter.view.hideLoading()
  }
}
