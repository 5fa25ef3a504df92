/*
 * Success callback that unpacks a purchase state and subscription price state pair, presenting the
 * issue status first and then the subscription status.
 */
package app.issue.detail.presenter

import app.account.interactor.PurchaseState
import app.account.interactor.SubscriptionPriceState

internal class PresentIssueStatusAction(private val presenter: IssueDetailPresenter) : (Pair<PurchaseState, SubscriptionPriceState>) -> Unit {
    override fun invoke(pair: Pair<PurchaseState, SubscriptionPriceState>) {
        presenter.presentIssueStatus(pair.first)
        presenter.presentSubscriptionStatus(pair.second)
    }
}
