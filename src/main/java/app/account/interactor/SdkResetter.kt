/*
 * Rx flatMap step that ignores the incoming flag and resets the SDK through the session's SDK
 * interactor.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

class SdkResetter(
    private val sessionInteractor: SessionInteractor
) : Func1<Boolean, Observable<Boolean>> {

    override fun call(areUserPreferencesRemoved: Boolean?): Observable<Boolean> {
        return sessionInteractor.calnovoSdkInteractor.reset()
    }
}
