package com.calnovo.sdk.common

import rx.functions.Action0

/**
 * Wrap an instance of function with zero arguments into Action0 to use it with Rx
 */
internal class FunctionAction0  (private val function: () -> Unit) : Action0 {

    /**
     * Runs the wrapped function each time Rx calls the action.
     */
    override fun call() = function()
}
