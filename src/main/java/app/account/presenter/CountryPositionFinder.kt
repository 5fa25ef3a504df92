/*
 * Adapts the presenter's selected-country lookup to an RxJava two-argument function, so an array
 * of regions and an array of codes combine into one list position.
 */
package app.account.presenter

import app.issue.model.Region
import rx.functions.Func2

class CountryPositionFinder(private val presenter: PaymentInfoPresenter) : Func2<Array<Region>, Array<String>, Int> {
    override fun call(countries: Array<Region>, countryCodes: Array<String>): Int =
            presenter.getPositionOfSelectedCountry(countries, countryCodes)

}
