/*
 * Records purchase analytics after converting the paid amount with an exchange rate that
 * PaymentService fetches for the target currency. Both tracking methods return an observable
 * saying whether tracking took place. The subscription path converts and tracks inline inside
 * flatMap. The single-issue path hands the rate list to ExchangeRatePurchaseTracker, together with
 * this instance and the purchase details. exchangeAmount and the two parameter builders produce
 * the converted price and a SparseArray of analytics values keyed by string resource ids. Nothing
 * is fetched or tracked until the returned observable is subscribed.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics.purchase.AnalyticsPurchaseItem
import app.analytics3.AnalyticsTracker
import app.api.service.PaymentService
import app.catalog.dto.ExchangeRateDto
import app.preferences.UserPreferences
import app.rx.UiUtils.formatPrice
import com.audiencemedia.app483.R
import rx.Observable

class PurchaseTracker(private val commerceApiRepository: PaymentService,
                      internal val calnovoAnalyticsRepository: AnalyticsTracker,
                      private val userManagerRepository: UserPreferences
) : PurchaseTracker2 {
    override fun trackSubscriptionPurchase(publicationId: Int,
                                           publicationName: String,
                                           amount: Double,
                                           itemType: String,
                                           targetCurrency: String,
                                           appliedCampaignCode: String?): Observable<Boolean> {
        // Errors from the exchange-rate request are not caught here, so they reach the subscriber
        // as onError.
        return commerceApiRepository.getExchangedRate(targetCurrency)
                .flatMap { exchangedRates ->
                    var isExchangeRateTrackedSuccessfully: Boolean = false

                    // An empty rate list skips all tracking and emits false instead of an error.
                    if (!exchangedRates.isEmpty()) {
                        // Only the first rate is used; any further entries are ignored.
                        val exchangeRateResponse: ExchangeRateDto = exchangedRates[0];
                        // For example, an amount of 12.0 with a rate of 0.8 gives 15.0.
                        val dollarPrice: Double = exchangeAmount(exchangeRateResponse.exchangeRate, amount)
                        val trackingParams: SparseArray<String> = getTrackSubscriptionParams(publicationId, publicationName,
                                dollarPrice, targetCurrency, itemType, appliedCampaignCode)
                        // Tracks both a generic action with parameters and a purchase item, and
                        // both carry the same converted price.
                        calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_subs, trackingParams)
                        calnovoAnalyticsRepository.trackPurchase(R.string.an_action_purchase_subs,
                                AnalyticsPurchaseItem(publicationName, publicationId.toString(), itemType, dollarPrice))
                        isExchangeRateTrackedSuccessfully = true
                    }

                    // The result is true only if the tracking branch above ran.
                    Observable.just(isExchangeRateTrackedSuccessfully)

                }
    }

    override fun trackSingleIssuePurchase(issueId: Int,
                                          issueName: String,
                                          publicationId: Int,
                                          publicationName: String,
                                          amount: Double,
                                          itemType: String,
                                          targetCurrency: String): Observable<Boolean> {
        return commerceApiRepository.getExchangedRate(targetCurrency)
                .flatMap(ExchangeRatePurchaseTracker(this, amount, issueId, issueName, publicationId, publicationName, targetCurrency, itemType))
    }


    /**
     * Delegates straight to preferences; the expression body returns whatever
     * removeLastIssueToPurchaseInfo returns.
     */
    override fun cleanUpLastIssueProfileToPurchaseData() = userManagerRepository.removeLastIssueToPurchaseInfo()

    // Converts the amount into the base currency using the given exchange rate
    internal fun exchangeAmount(exchangeRate: Double, price: Double): Double {
        // Uses Double division, so a rate of 0.0 yields Infinity, or NaN when the price is also
        // 0.0, instead of throwing.
        return price / exchangeRate
    }

    internal fun getTrackSubscriptionParams(publicationId: Int,
                                            name: String,
                                            price: Double,
                                            currencySign: String,
                                            productType: String,
                                            campaignCode: String?): SparseArray<String> {
        // The price is formatted together with the currency string passed in;
        // trackSubscriptionPurchase passes targetCurrency here.
        val formattedAmount: String = formatPrice(currencySign, price)
        val trackingParams: SparseArray<String> = SparseArray<String>()

        trackingParams.put(R.string.an_param_publication_id, publicationId.toString())
        trackingParams.put(R.string.an_param_publication_name, name)
        trackingParams.put(R.string.an_param_item_type, productType)
        trackingParams.put(R.string.an_param_price, formattedAmount)
        trackingParams.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
        trackingParams.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
        // The campaign id is added only for a code that is both non-null and non-empty; null and
        // "" both leave the key absent.
        campaignCode?.let {
            if (campaignCode.isNotEmpty()) {
                trackingParams.put(R.string.an_param_banner_campaign_id, campaignCode)
            }
        }

        val deviceId: Long = userManagerRepository.getZenithDeviceId()

        if (deviceId == -1L) {
            trackingParams.put(R.string.an_param_device_id, deviceId.toString())
        }
        return trackingParams
    }

    internal fun getTrackSinglePurchaseParams(issueId: Int,
                                              nameIssue: String,
                                              publicationId: Int,
                                              name: String,
                                              price: Double,
                                              currencyCode: String,
                                              brand: String): SparseArray<String> {
        // Builds the same layout as the subscription parameters, plus the issue id and name. brand
        // is stored under the item-type key, and there is no campaign code.
        val formattedAmount: String = formatPrice(currencyCode, price)
        val trackingParams: SparseArray<String> = SparseArray<String>()

        trackingParams.put(R.string.an_param_issue_id, issueId.toString())
        trackingParams.put(R.string.an_param_issue_name, nameIssue)
        trackingParams.put(R.string.an_param_publication_id, publicationId.toString())
        trackingParams.put(R.string.an_param_publication_name, name)
        trackingParams.put(R.string.an_param_item_type, brand)
        trackingParams.put(R.string.an_param_price, formattedAmount)
        trackingParams.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())

        val deviceId: Long = userManagerRepository.getZenithDeviceId();
        if (deviceId == -1L) {
            trackingParams.put(R.string.an_param_device_id, deviceId.toString())
        }

        return trackingParams
    }
}
