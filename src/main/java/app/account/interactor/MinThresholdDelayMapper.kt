/*
 * Rx step that ignores its incoming Boolean and continues with delayUntilMinThreshold, using the
 * initialTime given at construction.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class MinThresholdDelayMapper(private val initialDataInteractor: InitialDataInteractor,
                                       private val initialTime: Long)
  : Func1<Boolean, Observable<Boolean>> {

    override fun call(aBoolean: Boolean?): Observable<Boolean> {
        return initialDataInteractor.delayUntilMinThreshold(initialTime)
    }
}
