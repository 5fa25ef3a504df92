/*
 * Fetches subscription offers for an issue, auto-renewable issue or bundle subscriptions for a
 * product, and a validation list for an issue and user.
 */
package app.api.service

import app.catalog.dto.SubscriptionDto
import rx.Observable

interface SubscriptionService {

    fun getIssueSubscriptions(countryId: Int,
                              userId: Long,
                              productId: Int,
                              issueId: Int,
                              locale: String,
                              debug: Int): Observable<List<SubscriptionDto>>

    /**
     * The product id is a Long in both auto-renewable calls, but an Int in getIssueSubscriptions.
     */
    fun getAutoRenewableIssueSubscriptions(productId: Long): Observable<List<SubscriptionDto>>

    fun getAutoRenewableBundleSubscriptions(productId: Long): Observable<List<SubscriptionDto>>

    /**
     * Takes nullable Long issue and user ids, and its debug value is an Int, while CatalogService
     * passes debug as a String.
     */
    fun getIssueSubscriptionsValidation(issueId: Long?,
                                        userId: Long?,
                                        debug: Int): Observable<List<SubscriptionDto>>
}
