/*
 * Success callback for loaded subscription options: it stores them on the presenter, then picks
 * which subscription button to show from how many of them offer a free trial.
 */
package app.issue.detail.presenter

import app.rx.UiUtils
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption

internal class SubscriptionOptionsLoadedHandler(private val presenter: IssueDetailPresenter) : (List<SubscriptionOption>) -> Unit {

    override fun invoke(availableSubscriptionOptions: List<SubscriptionOption>) {
        presenter.view.hideLoading()

        presenter.subscriptionOptions = availableSubscriptionOptions

        // The cast reads back the list just stored, so the free-trial filter runs over the same
        // options that were received.
        val freeTrialSubscriptionOptions: List<SubscriptionOption> = presenter.getFreeTrialOptionsIn(presenter.subscriptionOptions as List<SubscriptionOption>)
        if (freeTrialSubscriptionOptions.size == 1) {
            val subscriptionOption = freeTrialSubscriptionOptions[0]
            // A missing SKU or free-trial period is passed to the view as an empty string rather
            // than null.
            val productSkuOnGooglePlay = subscriptionOption.sku ?: ""
            val productPrice = UiUtils.formatPrice(subscriptionOption.currencyCode, subscriptionOption.price)

            presenter.hasFreeTrialOption = true
            presenter.view.showSubscriptionSingleFreeTrialButton(subscriptionOption.id, productSkuOnGooglePlay, productPrice, subscriptionOption.freeTrialPeriod
                ?: "")
        } else if (freeTrialSubscriptionOptions.size > 1) {
            presenter.view.showSubscriptionMultipleFreeTrialButton()
            presenter.hasFreeTrialOption = true
        } else if (freeTrialSubscriptionOptions.size == 0) {
            val minimumPriceOption = presenter.getMinimumPriceOptionsIn(availableSubscriptionOptions)
            presenter.view.showSubscriptionMultipleButton(minimumPriceOption)
        }
    }

}
