/*
 * Rx step that ignores its input, null included, and returns the initial-data interactor's
 * external sync check.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class SyncNeededCheck(private val initialDataInteractor: InitialDataInteractor) : Func1<Boolean, Observable<Boolean>> {

  override fun call(isPreLoginCompleted: Boolean?): Observable<Boolean> {
    return initialDataInteractor.checkExternalSyncNeeded()
  }

}
