/*
 * Declares the account calls: email and social sign-in, password reset and change, preference
 * updates, external login and sync, and device id lookup. Each call returns an RxJava 1
 * Observable, which delivers the result or the error to its subscribers.
 */
package app.api.service

import app.catalog.dto.DeviceDto
import app.catalog.dto.ExternalAuthResponse
import app.catalog.dto.RemoteUserDto
import app.catalog.dto.UserAccount
import retrofit2.Response
import rx.Observable

interface AccountService {

    fun signIn(email: String,
               password: String): Observable<UserAccount>

    fun socialLogin(typeId: Int,
               userType: String): Observable<UserAccount>

    /**
     * The result is typed Any, so the body arrives untyped.
     */
    fun forgotPassword(email: String): Observable<Any>

    fun setUserPreferences(userId: Int,
                           preferenceId: Long,
                           value: String): Observable<Any>

    fun changePassword(email: String,
                       oldPassword: String,
                       newPassword: String): Observable<UserAccount>

    fun remoteUserId(typeId: Int,
               userType: String): Observable<RemoteUserDto>

    fun loginFhUser(fhLoginType: String,
                    userName: String,
                    password: String,
                    userType: String): Observable<ExternalAuthResponse>

    fun createZenithAccountId(userId: String): Observable<DeviceDto>

    /**
     * Returns a list of DeviceDto for a user, while createZenithAccountId yields a single
     * DeviceDto.
     */
    fun getZenithAccountId(userId: String): Observable<List<DeviceDto>>

    fun loginFhSync(token: String): Observable<Boolean>

    /**
     * Unlike the other calls, the body is wrapped in a Retrofit Response, so callers can read the
     * HTTP status and headers as well as the body.
     */
    fun callSyncTrigger(
        userId: String,
        token: String,
        deviceType: String,
        appId: String
    ): Observable<Response<Any>>
}
