/*
 * Discards the Unit argument and invokes onSuccess when one was supplied.
 */
package com.calnovo.sdk

internal class SuccessCallbackForwarder(
    private val onSuccess: (() -> Unit)?
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        onSuccess?.invoke()
    }
}
