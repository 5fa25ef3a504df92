/*
 * Tells the view about revoked issues. An empty list produces nothing, exactly one issue is
 * reported by its name, and two or more are reported only by their count, for example 3.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable

internal class RevokedIssuesNotifier(private val presenter: MyLibraryPresenter) : (List<LibraryIssueTable>) -> Unit {
    override fun invoke(issues: List<LibraryIssueTable>) {
        if (!issues.isEmpty()) {
            if (issues.size == 1) {
                presenter.view.notifyIssueRevoked(issues[0].name)
            } else {
                presenter.view.notifyIssuesRevoked(issues.size)
            }
        }
    }
}
