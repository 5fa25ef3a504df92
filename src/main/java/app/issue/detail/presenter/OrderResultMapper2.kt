/*
 * Maps an order response to its view model, choosing the single-issue or the subscription mapping.
 */
package app.issue.detail.presenter

import app.catalog.dto.OrderResponse
import app.purchase.model.OrderResultView
import rx.functions.Func1

internal class OrderResultMapper2(presenter: IssueDetailPresenter,
                                 isSinglePurchase: Boolean,
                                 numberOfIssues: Int) : Func1<OrderResponse, OrderResultView> {
  private val presenter: IssueDetailPresenter
  private val isSinglePurchase: Boolean
  private val numberOfIssues: Int

  init {
    this.presenter = presenter
    this.isSinglePurchase = isSinglePurchase
    this.numberOfIssues = numberOfIssues
  }

  /**
   * The mode is read from the presenter on each call, not at construction. Only an exact match
   * with the single-purchase mode takes the single-issue path, and any other value maps as a
   * subscription. Both paths receive the same two flags.
   */
  override fun call(response: OrderResponse): OrderResultView {
    return if (presenter.selectedPurchaseMode == PurchaseModeFactory.PurchaseMode.SINGLE_PURCHASE.mode) presenter.mapOrderResultViewSingleIssue(
        response, isSinglePurchase, numberOfIssues) else presenter.mapOrderResultViewSubscription(
        response, isSinglePurchase, numberOfIssues)
  }
}
