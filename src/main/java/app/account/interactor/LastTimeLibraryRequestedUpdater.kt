/*
 * Stamps the last library request time and emits the Boolean that the library interactor returns;
 * the incoming deletion flag is ignored.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class LastTimeLibraryRequestedUpdater(
    private val libraryInteractor: LibraryInteractor
) : Func1<Boolean, Observable<Boolean>> {
    override fun call(hasDeletedAllLibraryIssues: Boolean): Observable<Boolean> {
        return Observable.just(libraryInteractor.updateLastTimeLibraryRequested())
    }
}
