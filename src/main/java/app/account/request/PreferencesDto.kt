/*
 * Wraps the default locale code that Gson sends as default_locale_code.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class PreferencesDto(
    @SerializedName("default_locale_code")
    val defaultLocaleCode: String
)
