/*
 * Passes any Throwable it is invoked with to the presenter's onError.
 */
package app.authentication.presenter

class ErrorForwarder(private val presenter: SignInPresenter2): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.onError(error)
    }
}
