package app.account.interactor

import rx.Observable

/** The name the sign-in module uses for this interface. */
typealias Auth0SignInInteractor = Authenticator2

/**
 * Authentication gate used before an issue action.
 */
interface Authenticator2 {
  fun getObservable(publicationId: Int, issueId: Int, campaignCode: String): Observable<Boolean>
  fun authenticate()
}
