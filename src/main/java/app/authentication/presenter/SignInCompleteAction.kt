/*
 * Records the sign-in action with the view's source screen, null becoming empty, before completing
 * the presenter.
 */
package app.authentication.presenter

class SignInCompleteAction(private val presenter: SignInPresenter2): () -> Unit {

    override fun invoke() {
        presenter.authenticationTrackingInteractor.trackSignInAction(presenter.view.getSourceScreen().orEmpty())
        presenter.onComplete()
    }
}
