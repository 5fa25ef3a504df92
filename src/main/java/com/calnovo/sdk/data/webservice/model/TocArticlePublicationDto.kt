/*
 * Gson model mapping a publication's JSON name and id onto Kotlin properties.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class TocArticlePublicationDto(
    @SerializedName("name")
    val publicationName: String,
    @SerializedName("id")
    val publicationId: Int
)
