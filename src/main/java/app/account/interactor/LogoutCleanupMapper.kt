/*
 * Logout step that ignores its incoming flag and returns the stored-user cleanup stream from the
 * session interactor.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

class LogoutCleanupMapper(private val sessionInteractor: SessionInteractor) :
    Func1<Boolean, Observable<Boolean>> {
    override fun call(isUserCleared: Boolean): Observable<Boolean> {
        return sessionInteractor.authenticationDatabaseRepository.cleanupUserInfo()
    }
}
