/*
 * Hands each CalnovoException to the optional onError callback; a null callback ignores it.
 */
package com.calnovo.sdk

internal class InvokeErrorCallback(
    private val onError: ((CalnovoException) -> Unit)?
) : (CalnovoException) -> Unit {
    override fun invoke(e: CalnovoException) {
        onError?.invoke(e)
    }
}
