package app.account.interactor

import rx.Observable

/**
 * Authentication gate used before an issue action.
 */
interface Authenticator2 {
  fun getObservable(publicationId: Int, issueId: Int, campaignCode: String): Observable<Boolean>
  fun authenticate()
}
