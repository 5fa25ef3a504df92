/*
 * Rx flatMap step that ignores its incoming Boolean and continues the chain with the initial-data
 * country-match check.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CheckMatchedCountryMapper(private val initialDataInteractor: InitialDataInteractor) :
    Func1<Boolean?, Observable<Boolean>> {

    override fun call(aBoolean: Boolean?): Observable<Boolean> {
        return initialDataInteractor.checkMatchedCountry()
    }
}
