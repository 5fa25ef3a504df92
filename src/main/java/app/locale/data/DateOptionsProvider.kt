package app.locale.data

import rx.Observable

/**
 * Repository for accessing Date options
 */
interface DateOptionsProvider {

    fun getMonthsArray(): Observable<Array<String>>

    /**
     * Years run from the current year up to the given count of years later.
     */
    fun getYearsArrayFromNowTo(numberOfYearsLater: Int): Observable<Array<Int>>
}
