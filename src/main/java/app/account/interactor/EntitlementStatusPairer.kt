/*
 * Zip combiner that bundles a purchase state and a subscription price state into one Pair,
 * purchase state first.
 */
package app.account.interactor

import rx.functions.Func2

internal object EntitlementStatusPairer : Func2<PurchaseState, SubscriptionPriceState, Pair<PurchaseState, SubscriptionPriceState>> {
	override fun call(issueStatus: PurchaseState, subscriptionStatus: SubscriptionPriceState): Pair<PurchaseState, SubscriptionPriceState> {
		return Pair(issueStatus, subscriptionStatus)
	}
}
