/*
 * Wraps a single Country object read from the JSON "country" field.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class CountryRestrictionsDto(
    @SerializedName("country")
    val country: Country
)
