/*
 * Error callback for opening the reader: after loading is hidden, a forbidden-download error goes
 * to the view and any other throwable goes to the presenter's network or unexpected split.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class OpenReaderErrorHandler(private val presenter: ThankYouPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoading()

        if (UiUtils.isForbiddenDownloadError(throwable)) {
            presenter.view.showForbiddenDownloadError(throwable)
        } else {
            presenter.handleReaderException(throwable)
        }
    }
}
