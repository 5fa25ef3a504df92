/*
 * Turns account actions into request bodies for the authentication API and returns each reply as
 * an RxJava 1 Observable: sign-in, password reset and change, social and external logins, device
 * records, preferences and sync calls. The project id, application id and channel given at
 * construction are written into the bodies that need them, while setUserPreferences and
 * remoteUserId take a project id as an argument instead. Most calls end in validate(), and some
 * add retry(3). loginFhSync instead turns the HTTP code into a Boolean and retries with a delay,
 * and callSyncTrigger hands back the raw Response without checking it.
 */
package app.data.api

import app.account.request.AuthDetailsDto
import app.account.request.ChangePasswordRequestDto
import app.account.request.CreateDeviceRequestDto
import app.account.request.ExternalAuthDto
import app.account.request.ExternalSyncDto
import app.account.request.KeyValueDto
import app.account.request.PasswordResetRequest
import app.account.request.PreferencesDto
import app.account.request.SignInRequestDto
import app.account.request.SocialLoginRequest
import app.api.service.AccountService
import app.catalog.dto.DeviceDto
import app.catalog.dto.ExternalAuthResponse
import app.catalog.dto.RemoteUserDto
import app.catalog.dto.UserAccount
import app.library.issues.RetryWithDelay
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.AuthenticationApi
import retrofit2.Response
import rx.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AuthenticationRepository @Inject constructor(
    retrofitAdapter: app.network.retrofit.ApiClient,
    private val projectId: Int,
    private val applicationId: Int,
    private val channel: String) : AccountService {

  /**
   * The API interface is read from the adapter once, at construction, and every method here shares
   * it.
   */
  private val authenticationApiInterface: AuthenticationApi = retrofitAdapter.authenticationService

  override fun signIn(email: String, password: String): Observable<UserAccount> {
    val body = SignInRequestDto(projectId, email, password)
    return authenticationApiInterface.signIn(body).validate()
  }

  override fun createZenithAccountId(googleEmail: String): Observable<DeviceDto> {
    // The current time is taken at call time, so each retry below resends the same timestamp
    // because the body is built only once.
    val calendar = Calendar.getInstance()
    val time = formatDate(calendar.time)
    // The Google email fills two fields of the body; the platform string, the 1 and the injected
    // channel are the same on every call.
    val body = CreateDeviceRequestDto(googleEmail, time, "android 10.0.0", googleEmail, 1, channel);
    // retry(3) comes before validate(), so it resubscribes up to three more times only when the
    // raw call errors; a failure that validate() raises is not retried.
    return authenticationApiInterface.createZenithAccountId(body).retry(3).validate()
  }

  override fun getZenithAccountId(googleEmail: String): Observable<List<DeviceDto>> {
    return authenticationApiInterface.getZenithAccountId(googleEmail).retry(3).validate()
  }

  private fun formatDate(date: Date): String {
    // A fixed locale is used so the digits are always ASCII.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    return sdf.format(date)
  }

  /**
   * The Facebook token travels as a single key/value pair under the key accessToken inside
   * handlerInput, next to the fixed handler name.
   */
  override fun socialLogin(cydenexId: Int, token: String): Observable<UserAccount> {
    val keyValueDto = KeyValueDto()
    keyValueDto.key = "accessToken"
    keyValueDto.value = token

    val authTokens = ArrayList<KeyValueDto>()
    authTokens.add(keyValueDto)

    val body = SocialLoginRequest()
    body.projectId = projectId
    body.applicationId = applicationId
    body.cydenexId = cydenexId
    body.handler = "facebook_v2.9"
    body.handlerInput = authTokens
    return authenticationApiInterface.socialLogin(body).validate()
  }

  override fun forgotPassword(email: String): Observable<Any> {
    val body = PasswordResetRequest(projectId, email)
    return authenticationApiInterface.forgotPassword(body).validate()
  }

  override fun changePassword(currentEmail: String,
                              currentPassword: String,
                              newPassword: String): Observable<UserAccount> {
    val body = ChangePasswordRequestDto(projectId, currentEmail, currentPassword,
        newPassword)
    return authenticationApiInterface.changePassword(body).validate()
  }

  /**
   * The projectId parameter shadows the constructor field, so the caller's value goes into the
   * request, not the injected one.
   */
  override fun setUserPreferences(projectId: Int, userId: Long, locale: String): Observable<Any> {
    val preferencesDto = PreferencesDto(locale)

    return authenticationApiInterface.setUserPreferences(projectId, userId,
        preferencesDto).retry(3).validate()
  }

  override fun loginFhSync(callback: String): Observable<Boolean> {
    // A reply with code 200 or 202 becomes true, and any other code such as 204 or 401 becomes
    // false without erroring; only errors reach retryWhen, which gets the arguments 3 and 5000.
    return authenticationApiInterface.getRemoteSyncCallbackResponse(callback)
        .flatMap(SuccessResponseMapper)
        .retryWhen(RetryWithDelay(3, 5000))
  }

  override fun loginFhUser(email: String, password: String, externalAppId: String,
                           externalHandler: String): Observable<ExternalAuthResponse> {
    val authDetailsDto = AuthDetailsDto(externalAppId, password, email)
    val externalAuth = ExternalAuthDto(externalHandler, authDetailsDto)

    return authenticationApiInterface.signInExternal(externalAuth).validate()
  }

  override fun callSyncTrigger(remoteIdentifier: String, userId: String, externalAppId: String,
                               externalHandler: String): Observable<Response<Any>> {
    val externalSyncDto = ExternalSyncDto(remoteIdentifier, userId, externalAppId, externalHandler)
    // No validate() here, so the caller gets the raw Response and must check its code and body
    // itself.
    return authenticationApiInterface.callSyncTrigger(externalSyncDto)
  }

  override fun remoteUserId(projectId: Int, userId: String): Observable<RemoteUserDto> {
    return authenticationApiInterface.validateRemoteUser(projectId, userId).validate()
  }
}
