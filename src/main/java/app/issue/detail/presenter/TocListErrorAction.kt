/*
 * Error callback for table-of-contents loading that logs the throwable's localized message and
 * hides the ghost placeholder view.
 */
package app.issue.detail.presenter

import org.jetbrains.anko.error

internal class TocListErrorAction(private val presenter: IssueDetailPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.error(throwable.localizedMessage)
        presenter.view.hideTocListGhostModeView()
    }
}
