/*
 * After a payment profile loads, hides loading and passes the profile, which may be null, to the
 * presenter's model, profile display and billing display, in that order.
 */
package app.issue.detail.presenter

import app.data.models.UserPaymentProfile

internal class ProductLoadHandler(
    private val purchasePresenter: PurchasePresenter,
    private val updatePrice: Boolean,
    private val isFreeTrial: Boolean
) : (UserPaymentProfile?) -> Unit {
    override fun invoke(it: UserPaymentProfile?) {
        purchasePresenter.view.hideLoading()
        purchasePresenter.addPaymentInfoToModel(it)
        purchasePresenter.showPaymentProfile(it)
        purchasePresenter.showBillingInfo(it)
        // A price refresh runs only when a profile exists and updatePrice was set.
        if (null != it && updatePrice) {
            purchasePresenter.updatePrice(isFreeTrial)
        }
    }
}
