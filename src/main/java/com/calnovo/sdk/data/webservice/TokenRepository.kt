/*
 * Token store contract; expireAt is an absolute epoch-millisecond time, which ApiToken compares
 * with now.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.data.webservice.model.TokenDto

interface TokenRepository {
    fun getApiToken(): ApiToken?
    fun putTokenData(accessToken: String, tokenType: String, expireAt: Long)
    suspend fun requestApiToken(api: OauthApi): TokenDto
}
