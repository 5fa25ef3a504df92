package com.calnovo.sdk.data.webservice

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Refreshes the token only when none is stored, the stored one has expired, or it is the one
 * the server refused.
 */
class TokenManager @Inject constructor(private val tokenRepository: TokenRepository) {

    private fun updateToken(api: OauthApi) {
        // runBlocking connects the suspend repository call to the synchronous OkHttp callbacks.
        runBlocking {
            val data = tokenRepository.requestApiToken(api)
            // expireIn is in seconds: 3600 becomes now + 3,600,000 ms. A null expireIn throws.
            tokenRepository.putTokenData(data.accessToken, data.type, System.currentTimeMillis() + data.expireIn!! * 1000)
        }
    }

    fun getApiToken(oauthApi: OauthApi, refusedHeader: String? = null): ApiToken? {
        var token = tokenRepository.getApiToken()
        if (token == null || token.hasExpired() || token.authorizationHeader == refusedHeader) {
            updateToken(oauthApi)
            // Read again after refreshing, so the caller gets the token that was just saved.
            token = tokenRepository.getApiToken()
        }
        return token
    }
}
