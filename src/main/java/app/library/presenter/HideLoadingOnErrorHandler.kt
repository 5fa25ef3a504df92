/*
 * Error callback that hides the non-dismissable blocking loading indicator, whatever the error.
 */
package app.library.presenter

internal class HideLoadingOnErrorHandler(private val presenter: MyLibraryIssuesPresenter) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        presenter.view.hideBlockingLoadingNonDismissable(); }
}
