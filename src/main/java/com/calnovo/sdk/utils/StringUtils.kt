package com.calnovo.sdk.utils

import android.util.Patterns

/**
 * String checks shared by the SDK and the app.
 */
object StringUtils {

    @JvmStatic
    fun isEmptyOrNull(value: String?): Boolean = value == null || value.isEmpty()

    /**
     * The first of the values that is neither null nor empty, or null when there is none.
     */
    @JvmStatic
    fun firstNotEmptyOrNull(vararg values: String?): String? = values.firstOrNull { !isEmptyOrNull(it) }

    /**
     * True for a non-empty string of decimal digits only.
     */
    @JvmStatic
    fun isNumeric(value: String?): Boolean = !isEmptyOrNull(value) && value!!.all { it in '0'..'9' }

    /**
     * True when the url names its scheme, e.g. "https://host/file".
     */
    @JvmStatic
    fun isAbsoluteUrl(url: String?): Boolean =
        !isEmptyOrNull(url) && Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.+").matches(url!!)

    @JvmStatic
    fun isEmail(value: String?): Boolean =
        !isEmptyOrNull(value) && Patterns.EMAIL_ADDRESS.matcher(value!!).matches()
}
