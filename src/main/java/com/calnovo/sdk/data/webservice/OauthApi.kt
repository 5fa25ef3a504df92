/*
 * Client-token endpoint that posts a form with client id, secret and grant type; its oauth path
 * segment makes the auth interceptor let the request through unchanged.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.data.webservice.model.TokenDto

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OauthApi {
    @FormUrlEncoded
    @POST("/oauth/v2/tokens")
    suspend fun clientToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grant: String
    ): TokenDto
}
