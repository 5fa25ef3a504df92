/*
 * Declares login state, active-subscription and free-trial product price queries.
 */
package app.account.interactor

import app.purchase.model.ProductPrice

import rx.Observable

interface SubscriptionRepository {
  fun isUserLogged(): Boolean
  fun userHasActiveSubscriptions(): Observable<Boolean>
  fun getFreeTrialProductPrice(productId: Long): Observable<ProductPrice>
}
