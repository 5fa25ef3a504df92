/*
 * Rx flatMap step that ignores whether configuration loading succeeded and goes on to send the
 * user's locale.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

class UserLocaleSender(
    private val initialDataInteractor: InitialDataInteractor
) : Func1<Boolean, Observable<Boolean>> {

    override fun call(successfulConfigurationLoading: Boolean): Observable<Boolean> {
        return initialDataInteractor.sendUserLocale()
    }
}
