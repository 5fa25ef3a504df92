/*
 * Routes every stream error unchanged to IssueDetailPresenter.handleError.
 */
package app.issue.detail.presenter

internal class ErrorDelegate(
    private val issueDetailPresenter: IssueDetailPresenter
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        issueDetailPresenter.handleError(it)
    }
}
