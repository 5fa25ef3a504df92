package app.api.service

import app.catalog.dto.AccessValidationsDto
import app.catalog.dto.CheckoutBodyDto
import app.catalog.dto.EntitlementVerificationDto2
import rx.Observable

/**
 * Declares the checkout, access validation and entitlement verification calls, each keyed by a
 * Long user id.
 */
interface CheckoutService {

    fun checkout(userId: Long,
                 issueId: Int,
                 productType: Int,
                 dispositionType: Boolean): Observable<CheckoutBodyDto>

    fun accessValidation(userId: Long): Observable<List<AccessValidationsDto>>

    /**
     * The user id and reference id are nullable here, unlike checkout and accessValidation, which
     * require a user id.
     */
    fun verification(userId: Long?,
                     refId: Long?,
                     productType: Int): Observable<EntitlementVerificationDto2>
}
