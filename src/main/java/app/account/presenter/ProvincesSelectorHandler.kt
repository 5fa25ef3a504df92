/*
 * Shows the given provinces in the payment info view's province selector.
 */
package app.account.presenter

import app.issue.model.Region

class ProvincesSelectorHandler(private val presenter: PaymentInfoPresenter) : (Array<Region>) -> Unit {
    override fun invoke(provinces: Array<Region>) {
        presenter.paymentInfoView.showProvincesSelector(provinces)
    }
}
