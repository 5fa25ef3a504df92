/*
 * Passes the received CalnovoException to onError if one was supplied, otherwise drops it.
 */
package com.calnovo.sdk

internal class ForwardErrorToOnError(
    private val onError: ((CalnovoException) -> Unit)?
) : (CalnovoException) -> Unit {
    override fun invoke(e: CalnovoException) {
        onError?.invoke(e)
    }
}
