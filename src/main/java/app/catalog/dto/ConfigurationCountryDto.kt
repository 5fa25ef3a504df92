/*
 * Country code setting that Gson fills; it stays empty when the key is absent.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class ConfigurationCountryDto(
    @SerializedName(value = "country_code")
    var countryCode: String = "",
)
