/*
 * Rx mapping function that turns issue information into a Long size by delegating to the
 * presenter's getFileSizeFromIssueInfo.
 */
package app.library.presenter

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.functions.Func1

internal class FileSizeMapper(
        private val presenter: MyLibraryIssuesPresenter
) : Func1<IssueInformation, Long> {
    override fun call(information: IssueInformation): Long = presenter.getFileSizeFromIssueInfo(information)
}
