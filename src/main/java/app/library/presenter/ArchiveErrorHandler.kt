/*
 * Error callback that shows the view's unexpected-archive-error message for any throwable,
 * whatever its type.
 */
package app.library.presenter

internal class ArchiveErrorHandler(private val presenter: MyLibraryIssuesPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.showArchiveUnexpectedErrorMessage()
    }
}
