/*
 * Maps an expiration year to the month labels that the presenter's time interactor returns for
 * that year.
 */
package app.account.presenter

import rx.Observable
import rx.functions.Func1

internal class ExpirationMonthsMapper(private val presenter: PaymentInfoPresenter): Func1<Int, Observable<Array<String>>> {

    override fun call(year: Int) = presenter.timeInteractor.getExpirationCreditCardMonths(year)

}
