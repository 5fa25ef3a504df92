/*
 * Ignores its Unit argument and calls the optional success callback, if set.
 */
package com.calnovo.sdk

internal class InvokeSuccessCallback(
    private val onSuccess: (() -> Unit)?
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        onSuccess?.invoke()
    }
}
