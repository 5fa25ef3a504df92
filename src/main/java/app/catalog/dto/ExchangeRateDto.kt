/*
 * Holds one exchange rate, read from the JSON "exchange_rate" field.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class ExchangeRateDto(
    @SerializedName("exchange_rate")
    val exchangeRate: Double
)
