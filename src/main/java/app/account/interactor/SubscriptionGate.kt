/*
 * Combines three inputs into one flag: true if either auto-renewable list has an entry or the
 * active-subscriptions flag is set. For example, empty, empty and false gives false, while one
 * bundle subscription gives true.
 */
package app.account.interactor

import app.catalog.dto.SubscriptionDto
import rx.functions.Func3

object SubscriptionGate : Func3<List<SubscriptionDto>, List<SubscriptionDto>, Boolean, Boolean> {
    override fun call(
        autoRenewableBundleSubscriptions: List<SubscriptionDto>,
        autoRenewableIssueSubscriptions: List<SubscriptionDto>,
        useHasActiveSubscriptions: Boolean
    ): Boolean {
        return autoRenewableBundleSubscriptions.isNotEmpty() || autoRenewableIssueSubscriptions.isNotEmpty() || useHasActiveSubscriptions
    }
}
