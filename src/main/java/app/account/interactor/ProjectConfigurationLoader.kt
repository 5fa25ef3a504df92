/*
 * Rx flatMap step that ignores the incoming flag and goes on to load the project configuration.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

class ProjectConfigurationLoader(
    private val initialDataInteractor: InitialDataInteractor
) : Func1<Boolean, Observable<Boolean>> {
    override fun call(aBoolean: Boolean): Observable<Boolean> {
        return initialDataInteractor.getProjectConfiguration()
    }
}
