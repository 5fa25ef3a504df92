/*
 * Shows the view's price error for any throwable, whatever its type.
 */
package app.issue.detail.presenter

internal class ShowPriceErrorHandler(private val purchasePresenter: PurchasePresenter) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        purchasePresenter.view.showPriceError()
    }
}
