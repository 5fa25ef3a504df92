/*
 * Delegates each IssueCategoryView call. Opening a category's issue list goes to Navigator, while
 * screen tracking and category-click tracking pass their string identifiers unchanged to
 * IssueProfileTracker. It keeps no state, so the calls need no order.
 */
package app.issue.detail.presenter

import app.account.interactor.IssueProfileTracker
import app.issues.view.IssueCategoryView
import app.navigation.Navigator

class IssueMoreInfoPresenter(
    private val issueMoreInfoInteractor: IssueProfileTracker,
    private val navigator: Navigator
) : IssueCategoryView {

    override fun navigateToIssueCategory(categoryId: Int, categoryTitle: String) {
        navigator.navigateToCategoryIssueList(categoryId, categoryTitle)
    }

    override fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        issueMoreInfoInteractor.trackEventClickCategoryIssueProfile(publicationId, issueId, categoryId)
    }

    override fun trackScreen(publicationId: String, issueId: String) {
        issueMoreInfoInteractor.trackScreen(publicationId, issueId)
    }
}
