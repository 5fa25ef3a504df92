/*
 * Gson-mapped currency as the web service sends it: symbol, name and code.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class CurrencyEntity(
    @SerializedName("symbol") val symbol: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
)
