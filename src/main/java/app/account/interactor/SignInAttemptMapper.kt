/*
 * Ignores the callback login's Boolean and re-emits the sign-in result captured at construction,
 * so the callback path hands on its input unchanged.
 */
package app.account.interactor

import rx.functions.Func1

internal class SignInAttemptMapper internal constructor(private val mapper: CallbackLoginMapper, private val signInResult: SignInInteractor.SignInResult) : Func1<kotlin.Boolean, SignInInteractor.SignInResult> {
    override fun call(result: kotlin.Boolean): SignInInteractor.SignInResult {
        return signInResult
    }
}
