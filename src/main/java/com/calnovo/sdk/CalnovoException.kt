/*
 * Base for the SDK's checked errors; it carries a numeric code beside the message.
 */
package com.calnovo.sdk

public open class CalnovoException constructor(message: String, public val code: Int) : Exception(message)
