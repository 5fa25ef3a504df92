/*
 * Error handler that swallows any throwable, null included, and emits true instead.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

object ReturnTrueOnErrorFunc : Func1<Throwable, Observable<Boolean>> {
    override fun call(t1: Throwable?): Observable<Boolean> {
        return Observable.just(true)
    }
}
