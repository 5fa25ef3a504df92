/*
 * Same forwarding as ErrorForwarder: each Throwable goes straight to the presenter's onError.
 */
package app.authentication.presenter

class ErrorForwarderAlt(private val presenter: SignInPresenter2): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        presenter.onError(p1)
    }
}
