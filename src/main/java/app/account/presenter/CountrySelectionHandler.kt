/*
 * When the country list arrives, this finds the position matching the stored country code, shows
 * the list and moves the selector there. It then indexes the array at that position and asks the
 * presenter to fetch provinces for that country and select the stored province code.
 */
package app.account.presenter

import app.issue.model.Region

class CountrySelectionHandler(
        private val presenter: PaymentInfoPresenter,
        private val countryCode: String,
        private val provinceCode: String
) : (Array<Region>) -> Unit {
    override fun invoke(countries: Array<Region>) {
        val countrySelectedPosition = presenter.getCountrySelectedPositionByLocale(countries, countryCode)
        presenter.paymentInfoView.showCountrySelector(countries)
        presenter.paymentInfoView.setCountrySelectorAtPosition(countrySelectedPosition)
        val selectedCountry = countries[countrySelectedPosition]
        presenter.fetchProvincesAndSelect(selectedCountry, provinceCode)
    }
}
