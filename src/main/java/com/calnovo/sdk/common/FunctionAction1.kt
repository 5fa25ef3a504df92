package com.calnovo.sdk.common

import rx.functions.Action1

/**
 * Wrap an instance of function with one argument into Action1 to use it with Rx
 */
internal class FunctionAction1(private val function: (Any?) -> Unit) : Action1<Any?> {
    /**
     * Passes the Rx argument straight through, null included.
     */
    override fun call(arg: Any?) = function(arg)
}
