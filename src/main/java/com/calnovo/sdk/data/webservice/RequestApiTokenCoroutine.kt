/*
 * Requests an OAuth token with the client-credentials grant, passing the client id and secret from
 * the repository's configuration.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.data.webservice.model.TokenDto

internal suspend fun requestApiToken(repository: TokenRepositoryImpl, api: OauthApi): TokenDto? {
    return api.clientToken(
        repository.calnovoApiConfiguration.clientId,
        repository.calnovoApiConfiguration.clientSecret,
        "client_credentials"
    )
}
