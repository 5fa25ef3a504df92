/*
 * Error callback for the TOC load: it hides loading, then defers to the presenter's handleError.
 */
package app.issue.detail.presenter

internal class TocErrorHandler(private val presenter: TocListPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoading()
        presenter.handleError(throwable)
    }
}
