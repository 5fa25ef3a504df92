package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class SetRemoteIdentifierFunc(private val auth0SignInProvider: Auth0SignInProvider, private val accessToken: String) :
    Func1<Boolean, Observable<Boolean>> {

    /**
     * Side effect before passing the value through: the access token is registered as the
     * analytics remote identifier.
     */
    override fun call(aBoolean: Boolean?): Observable<Boolean> {
        auth0SignInProvider.calnovoAnalyticsRepository.setRemoteIdentifier(accessToken)
        return Observable.just(aBoolean)
    }
}
