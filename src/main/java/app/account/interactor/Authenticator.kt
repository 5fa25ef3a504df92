package app.account.interactor

import rx.Observable

/** The name the sign-in module uses for this interface. */
typealias Auth0SignInInteractor = Authenticator

/**
 * Authentication gate used before an issue action.
 */
interface Authenticator {
  fun getObservable(publicationId: Int, issueId: Int, campaignCode: String): Observable<Boolean>
  fun authenticate()
}
