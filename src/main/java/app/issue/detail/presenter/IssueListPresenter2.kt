/*
 * Issue list presenter that keeps the compact list behaviour but routes issue taps through the
 * campaign-aware detail navigation.
 */
package app.issue.detail.presenter

import app.purchase.model.Issue2
import app.issues.view.IssueListView
import app.navigation.Navigator
import app.account.interactor.IssueListQuery
import rx.Scheduler

class IssueListPresenter2(issueListContract: IssueListView,
                          baseIssueListInteractor: IssueListQuery<*>,
                          observeOnScheduler: Scheduler,
                          subscribeOnScheduler: Scheduler,
                          navigator: Navigator)
    : CompactIssueListPresenter(
    issueListContract,
    baseIssueListInteractor,
    observeOnScheduler,
    subscribeOnScheduler,
    navigator) {

  /**
   * The campaign code is read when the tap happens, so setCampaignCode must run before the first
   * tap for its value to be passed along.
   */
  override fun navigateToIssueDetail(view: Any, issueView: Issue2, sourceScreen: String) {
    navigator.navigateToIssueDetailWithinCampaign(view, issueView, campaignCode, sourceScreen)
  }

  fun setCampaignCode(campaignCode: String) {
    this.campaignCode = campaignCode
  }
}
