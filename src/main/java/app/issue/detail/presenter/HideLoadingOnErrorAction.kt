/*
 * Error callback that hides the view's loading indicator before handing the throwable to the
 * presenter's error handling.
 */
package app.issue.detail.presenter

internal class HideLoadingOnErrorAction(private val presenter: IssueDetailPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoading()
        presenter.handleError(throwable)
    }
}
