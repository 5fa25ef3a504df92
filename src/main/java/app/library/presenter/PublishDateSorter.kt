/*
 * Sorts a list of issue views by publish date through the presenter's sorting interactor, so the
 * sort can be passed as a plain function.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class PublishDateSorter(private val presenter: MyLibraryPresenter) : (List<LibraryIssueView>) -> List<LibraryIssueView> {
    override fun invoke(issues: List<LibraryIssueView>): List<LibraryIssueView> {
        return presenter.issueViewSortingInteractor.sortByPublishDate(issues)
    }

}
