/*
 * Error callback that forwards any issues-request failure to the presenter.
 */
package app.library.presenter

internal class IssuesRequestErrorRef(private val presenter: MyLibraryPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.onIssuesRequestError(error)
    }
}
