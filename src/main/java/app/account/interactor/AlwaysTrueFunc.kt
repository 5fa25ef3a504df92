/*
 * A reusable Rx mapper that ignores its input and emits a single true.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

object AlwaysTrueFunc : Func1<Any, Observable<Boolean>> {

    override fun call(response: Any?): Observable<Boolean> {
        return Observable.just(true)
    }
}
