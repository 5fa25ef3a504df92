/*
 * Maps a list of access validations to a one-item Observable holding the interactor's answer on
 * whether an active Aycr subscription exists.
 */
package app.account.interactor

import app.catalog.dto.AccessValidationsDto
import rx.Observable
import rx.functions.Func1

internal class AycrSubscriptionCheck(private val interactor: AycrSubscriptionInteractor) :
    Func1<List<AccessValidationsDto>, Observable<Boolean>> {

    override fun call(t: List<AccessValidationsDto>?): Observable<Boolean> {
        // The check runs as soon as call is invoked, not when the result is subscribed to, and a
        // null list is handed to the interactor as is.
        return Observable.just(interactor.hasActiveAycrSubscription(t))
    }
}
