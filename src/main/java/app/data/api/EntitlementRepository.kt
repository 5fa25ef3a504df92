/*
 * Checks and records a user's entitlements through the entitlement API, using the injected project
 * id for verification and checkout.
 */
package app.data.api

import app.api.service.CheckoutService
import app.catalog.dto.AccessValidationsDto
import app.catalog.dto.CheckoutBodyDto
import app.catalog.dto.EntitlementVerificationDto2
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.EntitlementApi
import rx.Observable

class EntitlementRepository(
    retrofitAdapter: app.network.retrofit.ApiClient,
    private val projectId: Int) : CheckoutService {

  private val entitlementApi: EntitlementApi = retrofitAdapter.entitlementService

  override fun accessValidation(userId: Long): Observable<List<AccessValidationsDto>> {
    return entitlementApi.accessValidation(userId).validate()
  }

  override fun verification(userId: Long?, externalUserId: Long?,
                            cydenexId: Int): Observable<EntitlementVerificationDto2> {
    // Only a non-null, positive userId takes the signed-in path; null, 0 or a negative id falls
    // back to the guest path with externalUserId, which may itself be null.
    return if (userId != null && userId > 0) {
      entitlementApi.userVerification(userId, cydenexId, projectId).validate()
    } else {
      entitlementApi.guestUserVerification(externalUserId, cydenexId, projectId).validate()
    }
  }

  override fun checkout(userAccountId: Long, contractId: Int, amount: Int,
                        isUltra: Boolean): Observable<CheckoutBodyDto> {
    // The contract id is sent as a string, and isUltra is sent as 1 for true and 0 for false, so
    // checkout(5, 12, 100, true) sends "12" and 1.
    val checkoutDto = CheckoutBodyDto(projectId, userAccountId, contractId.toString(), amount,
        if (isUltra) 1 else 0)
    return entitlementApi.checkout(checkoutDto).validate()
  }
}
