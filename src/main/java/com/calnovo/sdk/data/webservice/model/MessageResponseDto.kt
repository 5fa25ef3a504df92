/*
 * Holds a single text message read from a response body.
 */
package com.calnovo.sdk.data.webservice.model

data class MessageResponseDto(
    val message: String
)
