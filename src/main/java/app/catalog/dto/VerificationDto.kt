/*
 * Verification result holding an entitlement check and issue subscriptions, either of which may be
 * null.
 */
package app.catalog.dto

data class VerificationDto(
    val entitlementVerificationDto: EntitlementVerificationDto2?,
    val issueSubscriptionDtoList: List<SubscriptionDto>?
)
