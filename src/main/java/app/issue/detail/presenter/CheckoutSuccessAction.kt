/*
 * Success callback for checkout: it hides loading and confirms the magazine checkout on the view.
 * It then requests the issue status again with the user id, the publication and issue ids, the
 * single-purchase price for the current distribution platform and the subscription.
 */
package app.issue.detail.presenter

/**
 * Success action after checkout.
 */
internal class CheckoutSuccessAction(presenter: IssueDetailPresenter) : (Boolean) -> Unit {
  private val presenter = presenter

  override fun invoke(p1: Boolean) {
    presenter.view.hideLoading()
    presenter.view.confirmMagazineCheckout()
    presenter.getIssueStatus(presenter.magazineProfileInteractor.userId,
                             presenter.issueDetailView.getPublicationId(),
                             presenter.issueDetailView.getIssueId(),
                             presenter.issueDetailView.getSinglePurchasePriceView(presenter.configurationRepository.currentDistributionPlatform),
                             presenter.issueDetailView.getSubscription())
  }
}
