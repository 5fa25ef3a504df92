/*
 * Keeps the API token in memory, seeded on first read from the values stored in userRepository.
 * putTokenData writes both the stored values and the cache, and requestApiToken fetches a
 * client-credentials token.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.model.TokenDto
import com.calnovo.sdk.domain.repository.UserRepository

class TokenRepositoryImpl(
    private val userRepository: UserRepository,
    val calnovoApiConfiguration: CalnovoApiConfiguration
) : TokenRepository {

    private var currentToken: ApiToken? = null

    override fun getApiToken(): ApiToken? {
        // Loaded only once; changes made to userRepository elsewhere are not seen until
        // putTokenData replaces the cache.
        if (currentToken == null) {
            val accessToken = userRepository.accessToken
            if (accessToken != null) {
                // A stored access token requires a stored token type, or this line throws.
                val tokenType = userRepository.tokenType!!
                val tokenExpiresAt = userRepository.tokenExpiresAt

                currentToken = ApiToken(accessToken, tokenType, tokenExpiresAt)
            }
        }

        return currentToken
    }

    override fun putTokenData(accessToken: String, tokenType: String, expireAt: Long) {
        userRepository.accessToken = accessToken
        userRepository.tokenType = tokenType
        userRepository.tokenExpiresAt = expireAt

        currentToken = ApiToken(accessToken, tokenType, expireAt)
    }

    override suspend fun requestApiToken(api: OauthApi): TokenDto = retryIO {
        api.clientToken(calnovoApiConfiguration.clientId, calnovoApiConfiguration.clientSecret, "client_credentials")
    }
}
