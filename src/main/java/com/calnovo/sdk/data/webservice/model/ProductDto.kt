/*
 * Holds one product record that Gson reads from a web service response. Each property is bound to
 * a snake_case JSON key through @SerializedName.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * availabilityDate stays a raw String, and this class does no date parsing.
 */
data class ProductDto(
        @SerializedName("id") val id: Long,
        @SerializedName("code") val code: String,
        @SerializedName("type") val type: Int,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("publication_id") val publicationId: Int,
        @SerializedName("issue_id") val issueId: Int,
        @SerializedName("credits") val credits: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("availability_date") val availabilityDate: String
)
