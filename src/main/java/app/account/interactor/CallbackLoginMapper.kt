/*
 * If the sign-in result carries an external callback path, this logs in against the configured
 * host and then passes the same sign-in result on; with no callback, the result is emitted as it
 * is.
 */
package app.account.interactor

import com.audiencemedia.app483.R
import rx.Observable
import rx.functions.Func1

internal class CallbackLoginMapper(private val interactor: SignInInteractor) : Func1<SignInInteractor.SignInResult, Observable<SignInInteractor.SignInResult>> {
        override fun call(signInResult: SignInInteractor.SignInResult): Observable<SignInInteractor.SignInResult> {
            return signInResult
                    .externalAuthResponse
                    .callback
                    ?.let {
                        val host = interactor.resourcesRepository.getString(R.string.zenith_host)

                        // A leading slash is dropped before the path is joined, so host plus "/cb"
                        // becomes host plus "cb"; SignInAttemptMapper throws away the login's
                        // Boolean.
                        interactor.authenticationRepository
                                .loginFhSync(host + if (it.startsWith("/")) it.removeRange(0, 1).toString() else it)
                                .map(SignInAttemptMapper(this, signInResult))
                    } ?: Observable.just(signInResult)
        }

    }
