/*
 * Forwards each emitted product price to the purchase presenter's bundle price callback, along
 * with the free-trial flag fixed when the action was created.
 */
package app.issue.detail.presenter

import app.purchase.model.ProductPrice

internal class ProductPriceAction(presenter: PurchasePresenter,
                                 isFreeTrial: Boolean) : (ProductPrice) -> Unit {
  private val presenter: PurchasePresenter
  private val isFreeTrial: Boolean

  init {
    this.presenter = presenter
    this.isFreeTrial = isFreeTrial
  }

  override fun invoke(p1: ProductPrice) {
    presenter.productPriceForBundleCallback(p1, isFreeTrial)
  }
}
