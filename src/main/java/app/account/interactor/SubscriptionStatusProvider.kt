/*
 * Implements SubscriptionRepository by passing each call on: login state to user preferences,
 * free-trial pricing to the product price provider, and the active-subscription check to the
 * status interactor.
 */
package app.account.interactor

import app.purchase.model.ProductPrice
import app.preferences.*
import rx.Observable

class SubscriptionStatusProvider(
    private val issueValidationStateInteractor: SubscriptionStatusInteractor,
    private val productPriceInteractor: ProductPriceProvider,
    private val userManagerRepository: UserPreferences
) : SubscriptionRepository {

    override fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

    override fun getFreeTrialProductPrice(productId: Long): Observable<ProductPrice> {
        return productPriceInteractor.getFreeTrialProductPrice(productId)
    }

    /**
     * The stored user id is read when this method is called, not when the Observable is
     * subscribed.
     */
    override fun userHasActiveSubscriptions(): Observable<Boolean> {
        return issueValidationStateInteractor.userHasActiveSubscriptions(userManagerRepository.userId)
    }
}
