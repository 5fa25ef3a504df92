package app.account.interactor

import java.security.MessageDigest
import rx.Observable
import rx.functions.Func1

internal class SetRemoteIdentifierFunc(private val auth0SignInProvider: Auth0SignInProvider, private val accessToken: String) :
    Func1<Boolean, Observable<Boolean>> {

    /**
     * Side effect before passing the value through: a one-way digest of the access token is
     * registered as the analytics remote identifier.
     */
    override fun call(aBoolean: Boolean?): Observable<Boolean> {
        auth0SignInProvider.calnovoAnalyticsRepository.setRemoteIdentifier(digest(accessToken))
        return Observable.just(aBoolean)
    }

    private fun digest(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
