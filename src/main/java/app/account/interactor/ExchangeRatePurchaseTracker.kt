/*
 * Records an issue purchase in analytics once exchange rates arrive. It converts the amount with
 * the first rate, then builds single-purchase parameters through the purchase tracker. Both the
 * action event and the purchase event carry the same converted amount.
 */
package app.account.interactor

import app.catalog.dto.ExchangeRateDto
import app.analytics.purchase.AnalyticsPurchaseItem
import com.audiencemedia.app483.R
import rx.Observable
import rx.functions.Func1

internal class ExchangeRatePurchaseTracker(
    private val purchaseTracker: PurchaseTracker,
    private val amount: Double,
    private val issueId: Int,
    private val issueName: String,
    private val publicationId: Int,
    private val publicationName: String,
    private val targetCurrency: String,
    private val itemType: String
) : Func1<List<ExchangeRateDto>, Observable<Boolean>> {

    override fun call(exchangedRates: List<ExchangeRateDto>): Observable<Boolean> {
        // An empty rate list records nothing and emits false. Otherwise both events are sent and
        // true is emitted. Rates after the first are never read.
        return if (exchangedRates.isNotEmpty()) {
            val amountUsd = purchaseTracker.exchangeAmount(exchangedRates[0].exchangeRate, amount)
            val params = purchaseTracker.getTrackSinglePurchaseParams(
                issueId, issueName, publicationId, publicationName,
                amountUsd, targetCurrency, itemType
            )
            purchaseTracker.calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_issue, params)
            purchaseTracker.calnovoAnalyticsRepository.trackPurchase(
                R.string.an_action_purchase_issue,
                AnalyticsPurchaseItem(
                    issueName,
                    issueId.toString(),
                    itemType,
                    amountUsd
                )
            )
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }
}
