/*
 * Holds the issue id, the publication id and the checkout flag of one result.
 */
package app.account.interactor

internal data class CheckoutResponse(
        val issueId: Int,
        val publicationId: Int,
        val checkout: Boolean
)
