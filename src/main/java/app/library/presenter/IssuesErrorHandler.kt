/*
 * Error callback that forwards any throwable unchanged to the presenter's onIssuesRequestError.
 */
package app.library.presenter

internal class IssuesErrorHandler(private val presenter: MyLibraryPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.onIssuesRequestError(throwable)
    }
}
