/*
 * Two-argument error callback that ignores the code and description and shows the unexpected-error
 * view.
 */
package app.issue.detail.presenter

internal class UnexpectedErrorHandler(private val presenter: TocListPresenter) : (String, String?) -> Unit {
    override fun invoke(errorCode: String, errorDescription: String?) {
        presenter.view.onUnexpectedError()
    }
}
