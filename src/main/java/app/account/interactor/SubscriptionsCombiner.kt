/*
 * Zips an entitlement verification with the user's subscriptions into one VerificationDto that
 * holds both exactly as received.
 */
package app.account.interactor

import app.catalog.dto.EntitlementVerificationDto2
import app.catalog.dto.SubscriptionDto
import app.catalog.dto.VerificationDto
import rx.functions.Func2

object SubscriptionsCombiner :
    Func2<EntitlementVerificationDto2, List<SubscriptionDto>, VerificationDto> {
    override fun call(
        verification: EntitlementVerificationDto2,
        subscription: List<SubscriptionDto>
    ): VerificationDto {
        return VerificationDto(verification, subscription)
    }
}
