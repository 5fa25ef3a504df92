/*
 * Error callback for checkout that hides the loading indicator and shows the checkout error,
 * ignoring the throwable's details.
 */
package app.issue.detail.presenter

internal class CheckoutErrorHandler(presenter: IssueDetailPresenter) : (Throwable) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: Throwable) {
    presenter.view.hideLoading()
    presenter.view.onCheckoutError()
  }
}
