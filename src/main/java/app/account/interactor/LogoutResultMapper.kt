/*
 * Final logout step: it clears the shared session data, then emits true when the user is no longer
 * logged in.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

class LogoutResultMapper(private val sessionInteractor: SessionInteractor) :
    Func1<Boolean, Observable<Boolean>> {
    override fun call(isUserCleared: Boolean): Observable<Boolean> {
        sessionInteractor.clearCommonData()
        return Observable.just(!sessionInteractor.userManagerRepository.isUserLogged())
    }
}
