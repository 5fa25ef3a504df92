/*
 * Signs in with an access token, sending it as a single key/value pair together with the project,
 * application and cydenex ids that the caller supplies.
 */
package app.data.api

import app.account.request.Auth0SignInRequestDto
import app.account.request.KeyValueDto
import app.api.service.SignInService
import app.catalog.dto.UserAccount
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.AuthenticationApi
import rx.Observable
import javax.inject.Inject

class SignInRepository @Inject constructor(
    retrofitAdapter: app.network.retrofit.ApiClient)
  : SignInService {

  /**
   * Unlike AuthenticationRepository, this builds its own AuthenticationApi from retrofitZenith
   * instead of reading the adapter's authenticationService.
   */
  private val authenticationApiInterface: AuthenticationApi = retrofitAdapter.retrofitZenith.create(AuthenticationApi::class.java)

  override fun signIn(projectId: Int, applicationId: Int, cydenexId: Int,
                      accessToken: String): Observable<UserAccount> {
    val keyValueDto = KeyValueDto()
    keyValueDto.key = "accessToken"
    keyValueDto.value = accessToken

    val body = Auth0SignInRequestDto()
    body.applicationId = applicationId
    body.projectId = projectId
    body.cydenexId = cydenexId
    // handlerInput is an array holding exactly one entry, the accessToken pair.
    body.handlerInput = arrayOf(keyValueDto)

    return authenticationApiInterface.signIn(body).validate()
  }

}
