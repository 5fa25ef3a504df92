/*
 * After a purchase succeeds, hides loading and requests the issue status again. The request uses
 * the user id, the publication and issue ids, the single-purchase price for the current
 * distribution platform and the subscription, so the detail can show the updated status.
 */
package app.issue.detail.presenter

/**
 * Success action: refreshes the issue status.
 */
internal class PurchaseSuccessAction(presenter: IssueDetailPresenter) : (Boolean) -> Unit {
  private val presenter = presenter

  override fun invoke(p1: Boolean) {
    presenter.view.hideLoading()
    presenter.getIssueStatus(presenter.magazineProfileInteractor.userId,
                             presenter.issueDetailView.getPublicationId(),
                             presenter.issueDetailView.getIssueId(),
                             presenter.issueDetailView.getSinglePurchasePriceView(presenter.configurationRepository.currentDistributionPlatform),
                             presenter.issueDetailView.getSubscription())
  }
}
