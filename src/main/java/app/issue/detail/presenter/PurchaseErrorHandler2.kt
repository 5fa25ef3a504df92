/*
 * Forwards a purchase failure unchanged to PurchasePresenter.purchaseError.
 */
package app.issue.detail.presenter

internal class PurchaseErrorHandler2(
    private val purchasePresenter: PurchasePresenter,
    private val isFreeTrial: Boolean
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        purchasePresenter.purchaseError(it)
    }
}
