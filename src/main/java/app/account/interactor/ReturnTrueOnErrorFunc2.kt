/*
 * Turns any non-null error into a single true so the stream continues normally.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

object ReturnTrueOnErrorFunc2 : Func1<Throwable, Observable<Boolean>> {
    override fun call(error: Throwable): Observable<Boolean> {
        return Observable.just(true)
    }
}
