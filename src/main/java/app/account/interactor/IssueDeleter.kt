/*
 * Deletes the given issue ids through the SDK interactor with the flag true and returns its
 * Boolean result stream.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class IssueDeleter(private val sessionInteractor: SessionInteractor) : Func1<List<Int>, Observable<Boolean>> {

  override fun call(issuesToDelete: List<Int>): Observable<Boolean> {
    return sessionInteractor.calnovoSdkInteractor.deleteIssues(issuesToDelete, true)
  }
}
