/*
 * Declares Retrofit endpoints for identity operations: sign-in variants, device registration and
 * lookup, remote-user validation, password change and reset, preferences and social login, plus a
 * sync trigger and a callback fetch. Each method returns an RxJava Observable, so no request is
 * sent until something subscribes. The identity paths begin with a slash and resolve from the host
 * root, ignoring any path in the base URL, while the sync trigger path is relative and is appended
 * to that path.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.account.request.Auth0SignInRequestDto
import app.account.request.ChangePasswordRequestDto
import app.account.request.CreateDeviceRequestDto
import app.account.request.ExternalAuthDto
import app.account.request.ExternalSyncDto
import app.account.request.PasswordResetRequest
import app.account.request.PreferencesDto
import app.account.request.SignInRequestDto
import app.account.request.SocialLoginRequest
import app.catalog.dto.DeviceDto
import app.catalog.dto.ExternalAuthResponse
import app.catalog.dto.RemoteUserDto
import app.catalog.dto.UserAccount

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

// Authentication
interface AuthenticationApi {

    /**
     * Two signIn overloads share this name, and the compile-time type of the body argument picks
     * between this path and remote_authentication.
     */
    @POST("/identity/v2/authentication")
    fun signIn(@Body body: SignInRequestDto): Observable<ZenithResponseDto<UserAccount>>

    @POST("/identity/v2/remote_authentication")
    fun signIn(@Body body: Auth0SignInRequestDto): Observable<ZenithResponseDto<UserAccount>>

    @POST("/identity/v2/external_authentication")
    fun signInExternal(@Body body: ExternalAuthDto): Observable<ZenithResponseDto<ExternalAuthResponse>>

    @POST("/identity/v2/devices")
    fun createZenithAccountId(@Body body: CreateDeviceRequestDto): Observable<ZenithResponseDto<DeviceDto>>

    @GET("/identity/v2/devices")
    fun getZenithAccountId(@Query("udid") udid: String): Observable<ZenithResponseDto<List<DeviceDto>>>

    @GET("/identity/v2/directories/{directoryId}/remote_users/{remote-identifier}")
    fun validateRemoteUser(@Path("directoryId") directoryId: Int,
                           @Path("remote-identifier") remoteIdentifier: String): Observable<ZenithResponseDto<RemoteUserDto>>

    @PUT("/identity/v2/users/change_password")
    fun changePassword(@Body body: ChangePasswordRequestDto): Observable<ZenithResponseDto<UserAccount>>

    /**
     * Retrofit binds path values by name, so userId still fills the first segment although
     * projectId is declared first.
     */
    @POST("/identity/v2/preferences/{user_id}/projects/{project_id}")
    fun setUserPreferences(@Path("project_id") projectId: Int,
                           @Path("user_id") userId: Long,
                           @Body body: PreferencesDto): Observable<ZenithResponseDto<Any>>

    @POST("/identity/v2/social_logins")
    fun socialLogin(@Body body: SocialLoginRequest): Observable<ZenithResponseDto<UserAccount>>

    @POST("/identity/v2/password_reset_tokens")
    fun forgotPassword(@Body body: PasswordResetRequest): Observable<ZenithResponseDto<Any>>

    /**
     * This path has no leading slash, unlike the identity paths, so it resolves relative to the
     * base URL's path.
     */
    @POST("whitewalker/v2/trigger")
    fun callSyncTrigger(@Body body: ExternalSyncDto): Observable<Response<Any>>

    /**
     * The whole request URL comes from myUrl. Wrapping the result in Response lets the caller read
     * status and headers, and non-2xx replies arrive as values rather than errors.
     */
    @GET
    fun getRemoteSyncCallbackResponse(@Url myUrl: String): Observable<Response<Any>>
}
