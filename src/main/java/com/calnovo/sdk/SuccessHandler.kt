/*
 * Runs an optional no-argument callback when invoked with Unit, and does nothing when the callback
 * is null.
 */
package com.calnovo.sdk

internal class SuccessHandler(
    private val success: (() -> Unit)?
): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        success?.invoke()
    }
}
