/*
 * Error callback that hides the loading indicator and shows the uncheckout error message; the
 * throwable is not used.
 */
package app.library.presenter

internal class UncheckoutUnexpectedErrorAction(
        private val presenter: MyLibraryIssuesPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view.hideLoading()
        presenter.view.showUncheckoutUnexpectedErrorMessage()
    }
}
