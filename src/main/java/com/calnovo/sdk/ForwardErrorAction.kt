/*
 * Wraps an optional error callback; when the callback is null, invoking does nothing.
 */
package com.calnovo.sdk

internal class ForwardErrorAction(private val onError: ((CalnovoException) -> Unit)?) : (CalnovoException) -> Unit {
    override fun invoke(error: CalnovoException) {
        onError?.invoke(error)
    }
}
