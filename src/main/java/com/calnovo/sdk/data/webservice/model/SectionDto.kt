/*
 * One named section with its nested stories; the JSON key id fills index.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class SectionDto(
        @SerializedName("id") val index: Int,
        @SerializedName("name") val name: String,
        @SerializedName("stories") val stories: List<StorySectionDto>
)
