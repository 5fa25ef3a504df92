/*
 * Generic response envelope; with no SerializedName annotations, its JSON keys must match the
 * property names exactly.
 */
package com.calnovo.sdk.data.webservice.model

data class ZenithResponseDto<T>(
    val status: Boolean = true,
    val data: T? = null,
    val error: ZenithErrorResponseDto? = null
)
