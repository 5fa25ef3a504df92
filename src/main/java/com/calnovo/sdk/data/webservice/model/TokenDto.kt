/*
 * Gson model of an access token response, mapping snake_case JSON keys onto mutable camelCase
 * properties.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class TokenDto(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("expires_in")
    var expireIn: Long,
    @SerializedName("token_type")
    var type: String
)
