/*
 * Error callback that stops loading, then shows the network error when UiUtils classes the
 * throwable as one, and the subscription error otherwise.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class NetworkErrorHandler(private val presenter: IssueDetailPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoading()
        if (UiUtils.isNetworkError(throwable)) {
            presenter.view.onNetworkError()
        } else {
            presenter.view.showMagazineSubscriptionError()
        }
    }
}
