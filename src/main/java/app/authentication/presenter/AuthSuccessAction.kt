/*
 * On success it notifies the presenter, hides its progress, then tracks the sign-in with the
 * contract's source screen.
 */
package app.authentication.presenter

internal class AuthSuccessAction(private val presenter: Auth0SignInPresenter) : () -> Unit {

  override fun invoke() {
    presenter.notifyAuthenticationSuccess()
    presenter.hideProgress()
    presenter.authenticationTrackingInteractor.trackSignInAction(presenter.auth0AuthenticationContract.getSourceScreen())
  }
}
