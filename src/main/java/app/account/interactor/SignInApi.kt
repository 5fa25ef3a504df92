/*
 * Contract for signing in with an email and password, answered by an observable Boolean.
 */
package app.account.interactor

import rx.Observable

interface SignInApi {
    fun signIn(email: String, password: String): Observable<Boolean>
}
