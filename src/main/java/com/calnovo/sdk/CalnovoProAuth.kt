package com.calnovo.sdk

import com.calnovo.sdk.data.webservice.ApiToken

/**
 * Sign in and guest sign in each store a token; the matching sign out deletes it.
 */
public interface CalnovoProAuth {

    /**
     * signIn method signs in a user to Daedalus SDK. It stores a token into SDK
     * @param userId: - userId is the authenticated userId
     */
    public fun signIn(userId: Long)

    /**
     * signOut method signs out a user to Daedalus SDK. Deletes current token from SDK
     */
    public fun signOut()

    /**
     * signInGuest method signs in as a guest. It stores a token into SDK
     * @param customerId: - customerId of the anonymous user
     */
    public fun signInGuest(customerId: Long)

    /**
     * signOutGuest method signs out a guest to Daedalus SDK. Deletes current token from SDK
     */
    public fun signOutGuest()

    /**
     * Returns the ApiToken used for authentication
     *
     * @return ApiToken
     */
    public val apiToken: ApiToken?

    /**
     * Returns the ApiToken used for authentication, renewed first if its header is refusedHeader
     */
    public fun getApiToken(refusedHeader: String?): ApiToken?
}
