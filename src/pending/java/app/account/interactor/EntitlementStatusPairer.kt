package app.account.interactor

import rx.functions.Func2

/**
 * Pairs issue and subscription status in zip order: issue first, then subscription.
 */
internal object EntitlementStatusPairer : Func2<SubscriptionValidation, ValidationError, Pair<SubscriptionValidation, ValidationError>> {
	override fun call(issueStatus: SubscriptionValidation, subscriptionStatus: ValidationError): Pair<SubscriptionValidation, ValidationError> {
		return Pair(issueStatus, subscriptionStatus)
	}
}
