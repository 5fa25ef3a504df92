/*
 * Lets the presenter's revoked-issue deletion be passed where a function from issue rows to an
 * Observable is expected. The presenter's Observable is returned without being changed or
 * subscribed.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable
import rx.Observable

/**
 * Function reference to [MyLibraryPresenter.deleteRevokedIssues].
 */
internal class DeleteRevokedIssuesReference internal constructor(private val presenter: MyLibraryPresenter) : (List<LibraryIssueTable>) -> Observable<List<LibraryIssueTable>> {
    override fun invoke(issues: List<LibraryIssueTable>): Observable<List<LibraryIssueTable>> {
        return presenter.deleteRevokedIssues(issues)
    }
}
