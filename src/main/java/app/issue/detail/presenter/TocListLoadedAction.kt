/*
 * Shows a loaded table of contents when it has items, and otherwise logs a warning naming the
 * issue id.
 */
package app.issue.detail.presenter

import app.issue.model.IssueTocList
import org.jetbrains.anko.warn

internal class TocListLoadedAction(private val presenter: IssueDetailPresenter, private val issueId: Int) : (IssueTocList) -> Unit {
    override fun invoke(toc: IssueTocList) {
        if (toc.getItems().isNotEmpty()) {
            presenter.view.showTocList(toc)
        } else {
            presenter.warn("TOC list is empty for IssueId: $issueId")
        }
        // Runs for empty lists too, so the ghost placeholder is hidden either way.
        presenter.view.hideTocListGhostModeView()
    }
}
