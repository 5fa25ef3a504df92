/*
 * Error callback that first hides the blocking loading indicator and then reports an unexpected
 * error on the view.
 */
package app.library.presenter

internal class HideBlockingLoadingErrorAction(
        private val presenter: MyLibraryIssuesPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view.hideBlockingLoading()
        presenter.view.onUnexpectedError()
    }
}
