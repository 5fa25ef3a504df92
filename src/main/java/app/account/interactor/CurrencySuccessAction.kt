/*
 * Checks an issue into or out of the user's library through the checkout service, reading the user
 * id from preferences on each call. Checkout and uncheckout differ only in the flag they pass.
 * Both run the service call, then ToIssueResult, then CheckoutOrDeleteIssue with this instance,
 * the flag and the issue id, and finally CheckoutFilter, so subscribers receive the response's
 * checkout flag.
 */
package app.account.interactor

import app.api.service.CheckoutService
import app.preferences.*

import rx.Observable

/** The name the library modules use for this class. */
typealias EntitlementCheckoutManager = CurrencySuccessAction

class CurrencySuccessAction(
    private val entitlementApiRepository: CheckoutService,
    private val userManagerRepository: UserPreferences,
    internal val calnovoSdkInteractor: CalnovoSdkFacade
) : IssueCheckout {
    private fun executeAycrAction(
        publicationId: Int,
        issueId: Int,
        checkout: Boolean
    ) =
            entitlementApiRepository.checkout(
                    userManagerRepository.userId,
                    publicationId,
                    issueId,
                    checkout
            )
                    .flatMap(ToIssueResult)
                    .flatMap(CheckoutOrDeleteIssue(this, checkout, issueId))
                    .map(CheckoutFilter)

    override fun checkout(publicationId: Int, issueId: Int) =
            executeAycrAction(publicationId, issueId, true)

    override fun uncheckout(publicationId: Int, issueId: Int) =
            executeAycrAction(publicationId, issueId, false)
}
