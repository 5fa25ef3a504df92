/*
 * Wraps the presenter's onComplete as a no-argument function for callback use.
 */
package app.authentication.presenter

class CompleteForwarder(private val presenter: SignInPresenter2): () -> Unit {

    override fun invoke() {
        presenter.onComplete()
    }
}
