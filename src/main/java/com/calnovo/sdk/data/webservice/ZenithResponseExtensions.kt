package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

/**
 * Unwraps a response: when status is true it yields data, or throws InternalError if data is null.
 * When status is false it throws ApiError with code -1 built from error, or InternalError if error
 * is absent.
 */
fun <T> ZenithResponseDto<T>.validate(): T = if (status) {
    data ?: throw CalnovoErrorType.InternalError("Data Response is null")
} else {
    this.error?.let {
        throw CalnovoErrorType.ApiError(-1, it.message, it.internalCode)
    } ?: throw CalnovoErrorType.InternalError("Unexpected response error")
}
