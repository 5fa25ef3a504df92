/*
 * Turns a sign-in result into the shared decorated sign-in Observable by wrapping its user
 * response in Observable.just, using the interactor's sign-in type.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class UserSignInMapper(private val interactor: SignInInteractor) : Func1<SignInInteractor.SignInResult, Observable<Boolean>> {
    override fun call(signInResult: SignInInteractor.SignInResult): Observable<Boolean> {
        return interactor.commonSignInInteractor.decorateSignInObservable(Observable.just(signInResult.userResponse), interactor.signInType)
    }

}
