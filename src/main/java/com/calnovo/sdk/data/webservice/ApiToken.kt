/*
 * Access token with its type and expiry; the header value is the type, a space, then the token,
 * and expiry is in epoch milliseconds.
 */
package com.calnovo.sdk.data.webservice

import java.util.Date

class ApiToken(private val accessToken: String, private val tokenType: String, private val expireAt: Long) {

    val authorizationHeader
        get(): String {
            return "$tokenType $accessToken"
        }

    fun hasExpired() = Date(expireAt!!).before(Date())
}
