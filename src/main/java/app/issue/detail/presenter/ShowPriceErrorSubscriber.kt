/*
 * Reacts to any throwable by showing the view's price error.
 */
package app.issue.detail.presenter

internal class ShowPriceErrorSubscriber(
    private val purchasePresenter: PurchasePresenter
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        purchasePresenter.view.showPriceError()
    }
}
