/*
 * Forwards each exception to the optional onError callback, doing nothing when it is null.
 */
package com.calnovo.sdk

internal class ForwardErrorToCallback(
    private val onError: ((CalnovoException) -> Unit)?
) : (CalnovoException) -> Unit {
    override fun invoke(exception: CalnovoException) {
        onError?.invoke(exception)
    }
}
