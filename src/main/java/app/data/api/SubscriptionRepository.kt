/*
 * Fetches subscription lists from the FulfillmentApi held by the ApiClient. The two auto-renewable
 * queries filter bundle or issue subscriptions with autoRenew and status both set to 1. The paged
 * issue query and its validation variant add the injected channel. Every result passes through
 * validate().
 */
package app.data.api

import app.api.service.SubscriptionService
import app.catalog.dto.SubscriptionDto
import app.network.response.validate
import app.network.retrofit.ApiClient
import com.calnovo.baseapplication.common.data.webservice.configuration.api.FulfillmentApi
import javax.inject.Inject
import rx.Observable

class SubscriptionRepository @Inject constructor(retrofitAdapter: ApiClient,
                                                 private val channel: String) : SubscriptionService {

    private val fulfillmentApi: FulfillmentApi = retrofitAdapter.fulfillmentService

    override fun getAutoRenewableBundleSubscriptions(directoryId: Long): Observable<List<SubscriptionDto>> {
        return fulfillmentApi.getFilteredBundleSubscriptions(directoryId, autoRenew = 1, status = 1)
            .validate()
    }

    override fun getAutoRenewableIssueSubscriptions(directoryId: Long): Observable<List<SubscriptionDto>> {
        return fulfillmentApi.getFilteredIssueSubscriptions(directoryId,
                autoRenew = 1,
                status = 1)
                .validate()
    }

    /**
     * Unlike the others, this query is retried: retry(3) after validate() resubscribes on any
     * error, so the request is sent up to four times.
     */
    override fun getIssueSubscriptions(directoryId: Int, storefrontId: Long, totalPages: Int, pageSize: Int, pageSort: String,
                                       country: Int): Observable<List<SubscriptionDto>> =
        fulfillmentApi.getIssueSubscriptions(
                directoryId,
                storefrontId,
                totalPages,
                pageSize,
                pageSort,
                country,
                channel
        )
            .validate()
            .retry(3)

    /**
     * Both ids may be null and are forwarded unchanged to a shorter getIssueSubscriptions overload
     * that takes a single page number.
     */
    override fun getIssueSubscriptionsValidation(directoryId: Long?, id: Long?, page: Int): Observable<List<SubscriptionDto>> {
        return fulfillmentApi.getIssueSubscriptions(directoryId, id, page, channel)
            .validate()
    }

}
