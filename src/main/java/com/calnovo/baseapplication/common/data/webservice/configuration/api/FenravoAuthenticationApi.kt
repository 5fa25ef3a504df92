/*
 * Separate Retrofit interface that posts an ExternalAuthenticationRequest to the same
 * root-relative identity authentication path AuthenticationApi.signIn uses and returns a
 * UserAccount.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.account.request.ExternalAuthenticationRequest
import app.catalog.dto.UserAccount

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface FenravoAuthenticationApi {

    @POST("/identity/v2/authentication")
    fun signIn(@Body body: ExternalAuthenticationRequest): Observable<ZenithResponseDto<UserAccount>>
}
