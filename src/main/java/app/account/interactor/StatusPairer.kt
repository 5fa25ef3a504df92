/*
 * Combiner for Observable.zip in SubscriptionStatusZipper: pairs the issue state with the
 * subscription state, issue first.
 */
package app.account.interactor

import rx.functions.Func2

internal object StatusPairer : Func2<PurchaseState, SubscriptionPriceState, Pair<PurchaseState, SubscriptionPriceState>> {
	override fun call(issueStatus: PurchaseState, subscriptionStatus: SubscriptionPriceState): Pair<PurchaseState, SubscriptionPriceState> {
		return Pair(issueStatus, subscriptionStatus)
	}
}
