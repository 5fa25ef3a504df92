/*
 * Tracks subscription and single-issue purchases as Boolean streams, and clears the saved
 * last-issue purchase data.
 */
package app.account.interactor

import rx.Observable

interface PurchaseTracker2 {
    /**
     * Only subscription tracking takes an item type, and it may be null.
     */
    fun trackSubscriptionPurchase(
        publicationId: Int,
        publicationName: String,
        amount: Double,
        currency: String,
        paymentInstrument: String,
        itemType: String?
    ): Observable<Boolean>

    fun trackSingleIssuePurchase(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        amount: Double,
        currency: String,
        paymentInstrument: String
    ): Observable<Boolean>

    fun cleanUpLastIssueProfileToPurchaseData()
}
