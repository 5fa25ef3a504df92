/*
 * Signs a user in with Auth0: authenticate() hands the activity to the authenticator to start that
 * flow, while getObservable() calls the sign-in service with the publisher, product, stored
 * cydenex id and access token. It wraps that call with the sign-in decorator and the injected
 * analytics label, then flat-maps each result through SetRemoteIdentifierFunc, given this provider
 * and the same token.
 */
package app.account.interactor

import android.app.Activity

import app.analytics3.AnalyticsTracker
import app.api.service.SignInService
import app.library.issues.SignInDecorator
import app.login.auth.Authenticator as Auth0AuthenticationRepository
import app.preferences.*

import rx.Observable

class Auth0SignInProvider(
  private val activity: Activity,
  private val auth0AuthenticationRepository: Auth0AuthenticationRepository,
  private val auth0AuthenticationApiRepository: SignInService,
  private val commonSignInInteractor: SignInDecorator,
  private val userManagerRepository: UserPreferences,
  internal val calnovoAnalyticsRepository: AnalyticsTracker,
  private val analyticsSignIn : String)
  : Authenticator {

  override fun authenticate() {
    auth0AuthenticationRepository.authenticate(activity)
  }

  override fun getObservable(publisherId: Int, productId: Int, accessToken: String): Observable<Boolean> {
    // The cydenex id is read from preferences when this method runs, not when the stream is
    // subscribed.
    val auth0UserAccountObservable = auth0AuthenticationApiRepository.signIn(
      publisherId,
      productId,
      userManagerRepository.cydenexId,
      accessToken)

    return commonSignInInteractor.decorateSignInObservable(auth0UserAccountObservable, analyticsSignIn)
      .flatMap(SetRemoteIdentifierFunc(this, accessToken))
  }
}
