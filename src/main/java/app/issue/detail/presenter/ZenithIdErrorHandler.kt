/*
 * When the device request fails, hides loading and then shows the view's Zenith id error.
 */
package app.issue.detail.presenter

internal class ZenithIdErrorHandler(
    private val issueDetailPresenter: IssueDetailPresenter
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        issueDetailPresenter.view.hideLoading()
        issueDetailPresenter.view.showFetchZenithIdError()
    }
}
