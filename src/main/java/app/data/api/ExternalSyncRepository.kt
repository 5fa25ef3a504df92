/*
 * Sends an external sync request to the whiteWalkerApi service and returns the validated result.
 */
package app.data.api

import app.account.request.ExternalSyncDto
import app.api.service.ExternalSyncService
import app.catalog.dto.ExternalAuthResponse
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.WhiteWalkerApi
import rx.Observable
import javax.inject.Inject

class ExternalSyncRepository @Inject constructor(
    retrofitAdapter: app.network.retrofit.ApiClient)
  : ExternalSyncService {

  private val whiteWalkerApi: WhiteWalkerApi = retrofitAdapter.whiteWalkerApi

  /**
   * Builds the same ExternalSyncDto as AuthenticationRepository.callSyncTrigger, but sends it to a
   * different API and validates the reply instead of returning the raw Response.
   */
  override fun doExternalSync(remoteIdentifier: String, userId: String, externalAppId: String,
                              externalHandler: String): Observable<ExternalAuthResponse> =
      whiteWalkerApi.doExternalSync(
          ExternalSyncDto(remoteIdentifier, userId, externalAppId, externalHandler))
          .validate()
}
