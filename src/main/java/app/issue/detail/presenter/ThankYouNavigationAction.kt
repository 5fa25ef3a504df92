/*
 * Once a Boolean result arrives, hides loading. On true it clears the selected purchase item and
 * opens the thank-you page for the order result captured at construction. On false it shows an
 * unexpected error.
 */
package app.issue.detail.presenter

import app.purchase.model.OrderResultView

/**
 * Navigates to the thank-you page when the result is successful.
 */
internal class ThankYouNavigationAction(presenter: IssueDetailPresenter,
                                       orderResultView: OrderResultView) : (Boolean) -> Unit {
  private val presenter: IssueDetailPresenter
  private val orderResultView: OrderResultView

  init {
    this.presenter = presenter
    this.orderResultView = orderResultView
  }

  override fun invoke(p1: Boolean) {
    presenter.view.hideLoading()
    if (p1) {
      presenter.resetPurchaseItemSelected()
      presenter.navigator.navigateToThankYouPage(orderResultView)
    } else {
      presenter.view.onUnexpectedError()
    }
  }
}
