/*
 * Removes the issue ids from the newsstand database as soon as it is called, then re-emits the
 * same list for the next step.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class LibraryIssuesDeleter(private val sessionInteractor: SessionInteractor
) : Func1<List<Int>, Observable<List<Int>>> {

  override fun call(issuesToDelete: List<Int>): Observable<List<Int>> {
    sessionInteractor.newsstandsDatabaseRepository.deleteLibraryIssues(issuesToDelete)
    return Observable.just(issuesToDelete)
  }

}
