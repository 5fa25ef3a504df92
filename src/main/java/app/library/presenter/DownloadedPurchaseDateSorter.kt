/*
 * Sorts a list of issue views with the sorting interactor's downloaded purchase-date sort and
 * returns its result, so the sort can be passed as a plain function.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class DownloadedPurchaseDateSorter(private val presenter: MyLibraryPresenter) : (List<LibraryIssueView>) -> List<LibraryIssueView> {
    override fun invoke(issues: List<LibraryIssueView>): List<LibraryIssueView> {
        return presenter.issueViewSortingInteractor.sortByPurchaseDateFilterIssuesDownloaded(issues)
    }
}
