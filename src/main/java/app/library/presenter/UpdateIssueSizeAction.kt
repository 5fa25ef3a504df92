/*
 * Size callback that updates the view for the captured issue id; a null size is skipped.
 */
package app.library.presenter

internal class UpdateIssueSizeAction(
        private val presenter: MyLibraryIssuesPresenter,
        private val issueId: Int
) : (Long?) -> Unit {
    override fun invoke(size: Long?) {
        size?.let { presenter.view.updateIssueSize(issueId, it) }
    }
}
