/*
 * When an order result arrives, hides loading and passes the result to validateEntitlement with
 * the flag set to true.
 */
package app.issue.detail.presenter

import app.purchase.model.OrderResultView

// Validates the entitlement of the order result
internal class EntitlementValidationAction(presenter: IssueDetailPresenter) : (OrderResultView) -> Unit {
  private val presenter: IssueDetailPresenter

  init {
    this.presenter = presenter
  }

  override fun invoke(p1: OrderResultView) {
    presenter.view.hideLoading()
    presenter.validateEntitlement(p1, true)
  }
}
