/*
 * Error callback for Zenith verification: hides loading, then passes the throwable to
 * handleZenithVerificationException.
 */
package app.authentication.presenter

internal class ZenithVerificationErrorHandler(
    private val presenter: PartialSignUpPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoading()
        presenter.handleZenithVerificationException(throwable)
    }
}
