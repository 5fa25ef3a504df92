/*
 * Error callback for the Zenith ID fetch: it stops loading and shows that error, whatever the
 * throwable is.
 */
package app.issue.detail.presenter

internal class FetchZenithIdErrorHandler(private val presenter: IssueDetailPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoading()
        presenter.view.showFetchZenithIdError()
    }
}
