/*
 * Delegates the loaded provinces to the presenter's fillAndSelectProvinceBy, together with the
 * province code given at construction, which may be null.
 */
package app.account.presenter

import app.issue.model.Region

internal class ProvinceSelectorHandler(
        private val presenter: PaymentInfoPresenter,
        private val provinceCodeToSelect: String?
) : (Array<Region>) -> Unit {


    override fun invoke(provinces: Array<Region>) =
            presenter.fillAndSelectProvinceBy(provinces, provinceCodeToSelect)

}
