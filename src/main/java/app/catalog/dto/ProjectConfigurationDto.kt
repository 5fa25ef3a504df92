/*
 * Project configuration as Gson reads it: a list of countries requiring marketing consent and a
 * list of country default currencies.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class ProjectConfigurationDto(
    @SerializedName("countries_marketing_consent_required")
    val countriesRequiringConsent: List<ConfigurationCountryDto>,
    @SerializedName("countries_default_currencies")
    val countriesDefaultCurrencies: List<ConfigurationCurrencyDto>,
)
