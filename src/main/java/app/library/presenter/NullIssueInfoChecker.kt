/*
 * Rx flatMap step that passes possibly-null issue information to
 * MyLibraryIssuesPresenter.checkNullIssueInformation and returns the observable produced there.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.Observable
import rx.functions.Func1

internal class NullIssueInfoChecker(
        private val presenter: MyLibraryIssuesPresenter
) : Func1<IssueInformation?, Observable<IssueInformation>> {
    override fun call(issueInformation: IssueInformation?): Observable<IssueInformation> =
            presenter.checkNullIssueInformation(issueInformation)
}
