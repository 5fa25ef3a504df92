/*
 * Rx flatMap step that passes possibly-null issue information to
 * MyLibraryPresenter.checkNullIssueInformation and returns the resulting observable unchanged.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.Observable
import rx.functions.Func1

internal class NullIssueInfoCheckerMapper(
        private val presenter: MyLibraryPresenter
) : Func1<IssueInformation?, Observable<IssueInformation>> {
    override fun call(information: IssueInformation?): Observable<IssueInformation> =
            presenter.checkNullIssueInformation(information)
}
