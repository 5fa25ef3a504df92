package com.calnovo.sdk.data.webservice

/**
 * Uses the OAuth client-credentials grant, passing the configured client id and secret; returns
 * whatever the api call yields.
 */
internal suspend fun requestApiToken(repository: TokenRepositoryImpl, api: OauthApi): Token? {
    return api.clientToken(
        repository.calnovoApiConfiguration.getClientId(),
        repository.calnovoApiConfiguration.getClientSecret(),
        "client_credentials"
    )
}
