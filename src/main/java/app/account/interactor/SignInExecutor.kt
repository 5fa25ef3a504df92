/*
 * Performs a sign-in with an email and password and emits a Boolean result.
 */
package app.account.interactor

import rx.Observable

interface SignInExecutor {
    fun execute(email: String, password: String): Observable<Boolean>
}
