/*
 * Passes a CalnovoException on to an optional handler, and does nothing when the handler is null.
 */
package com.calnovo.sdk

internal class ErrorCallback(private val error: ((CalnovoException) -> Unit)?) :
    (CalnovoException) -> Unit {

    override fun invoke(p1: CalnovoException) {
        error?.invoke(p1)
    }
}
