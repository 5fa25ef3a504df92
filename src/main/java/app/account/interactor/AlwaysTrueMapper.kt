/*
 * Maps any long id to a one-item stream of true, ignoring the id.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

object AlwaysTrueMapper : Func1<Long, Observable<Boolean>> {
    override fun call(id: Long): Observable<Boolean> {
        return Observable.just(true)
    }
}
