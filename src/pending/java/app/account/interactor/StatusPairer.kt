package app.account.interactor

import rx.functions.Func2

/**
 * Zip combiner that keeps the issue status first and the subscription status second.
 */
internal object StatusPairer : Func2<SubscriptionValidation, ValidationError, Pair<SubscriptionValidation, ValidationError>> {
	override fun call(issueStatus: SubscriptionValidation, subscriptionStatus: ValidationError): Pair<SubscriptionValidation, ValidationError> {
		return Pair(issueStatus, subscriptionStatus)
	}
}
