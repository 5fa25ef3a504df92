/*
 * Runs an email and password sign-in through the account service, wrapped by the shared decorator
 * with an analytics type; on error the decorated call is retried up to three more times.
 */
package app.account.interactor

import app.api.service.AccountService
import app.library.issues.SignInDecorator
import rx.Observable

class EmailSignInExecutor(private val authenticationApiRepository: AccountService, private val commonSignInInteractor: SignInDecorator, private val analyticsSignInType: String) : SignInExecutor {
    override fun execute(email: String, password: String): Observable<Boolean> {
        return commonSignInInteractor.decorateSignInObservable(authenticationApiRepository.signIn(email, password), analyticsSignInType)
                .retry(3)
    }

}
