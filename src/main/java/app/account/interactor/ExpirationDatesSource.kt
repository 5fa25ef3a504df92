/*
 * Supplies the credit card expiry year choices and the month choices for a selected year.
 */
package app.account.interactor

import rx.Observable

interface ExpirationDatesSource {

    fun getExpirationCreditCardYears(): Observable<Array<String>>

    fun getExpirationCreditCardMonths(selectedYear: Int): Observable<Array<String>>

}
