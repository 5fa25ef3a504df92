/*
 * Contract for subscription checks: working out a user's purchase and price state for a product,
 * and testing for active or auto-renewable subscriptions.
 */
package app.account.interactor

import app.purchase.model.ProductOption
import app.purchase.model.ProductPrice
import rx.Observable

interface SubscriptionStatusInteractor {

    fun validateStatus(
        userId: Long,
        cydenexId: Int,
        publicationId: Int,
        productId: ProductPrice?,
        productOption: ProductOption?,
        shouldRefresh: Boolean = false
    ): Observable<Pair<PurchaseState, SubscriptionPriceState>>

    fun userHasActiveSubscriptions(userId: Long): Observable<Boolean>
    /**
     * Unlike the active-subscription check, this one takes no user id.
     */
    fun userHasAutoRenewableSubscriptions(): Observable<Boolean>
}
