/*
 * Runs a suspending block on the io dispatcher, then passes its result to onSuccess or sends any
 * throwable to onCancel or onError, and never rethrows.
 */
package com.calnovo.sdk.common

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.CalnovoException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun <T> launchTaskCoroutine(
    dispatchers: ReaderCoroutineDispatchers,
    block: suspend () -> T,
    onSuccess: ((T) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onError: ((CalnovoException) -> Unit)? = null
) {
    try {
        val result = withContext(dispatchers.io) {
            block()
        }
        // This runs back on the caller's context, and if it throws, the catch below handles that
        // too.
        onSuccess?.invoke(result)

    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> onCancel?.invoke()
            is CalnovoException -> onError?.invoke(e)
            else -> onError?.invoke(CalnovoErrorType.InternalError(e.message.orEmpty()))
        }
    }
}
