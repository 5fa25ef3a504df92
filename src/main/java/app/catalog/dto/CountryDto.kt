/*
 * Carries a country's name, code and format as JSON fields mapped by Gson.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("format")
    var format: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("code")
    var code: String
)
