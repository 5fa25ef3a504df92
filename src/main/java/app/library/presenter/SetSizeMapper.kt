/*
 * Rx map step that delegates to MyLibraryPresenter.setSizeTo, turning nullable issue information
 * into whatever nullable issue view it returns.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal class SetSizeMapper(
        private val presenter: MyLibraryPresenter
) : Func1<IssueInformation?, LibraryIssueView?> {
    override fun call(information: IssueInformation?): LibraryIssueView? =
            presenter.setSizeTo(information)
}
