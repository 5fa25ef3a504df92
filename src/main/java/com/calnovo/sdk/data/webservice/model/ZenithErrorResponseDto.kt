/*
 * Gson model for an error body carrying a message and an internal code string.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class ZenithErrorResponseDto(
    @SerializedName("message")
    val message: String,

    @SerializedName("internal_code")
    val internalCode: String
)
