/*
 * Error callback for issue status uploads that logs the failure through Anko's error logger on the
 * presenter, then passes it to error handling.
 */
package app.issue.detail.presenter

import org.jetbrains.anko.error

internal class LogIssueUploadErrorAction(private val presenter: IssueDetailPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.error("Error uploading issue status", throwable)
        presenter.handleError(throwable)
    }
}
