/*
 * Unchecked counterpart of CalnovoException, also carrying a numeric error code.
 */
package com.calnovo.sdk

public open class CalnovoRuntimeException constructor(message: String, public val code: Int) : RuntimeException(message)
