/*
 * Ignores the upstream Boolean and continues the chain with the initial data interactor's version
 * verification.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * Verifies the application version
 */
internal class VerifyVersionFunction(private val initialDataInteractor: InitialDataInteractor) :
  Func1<Boolean, Observable<Boolean>> {
  override fun call(ignore: Boolean): Observable<Boolean> = initialDataInteractor.verifyVersion()
}
