/*
 * Pairs a country code with a currency code, each defaulting to an empty string.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class ConfigurationCurrencyDto(
    @SerializedName("country_code")
    val countryCode: String = "",

    @SerializedName("currency_code")
    val currencyCode: String = ""
)
