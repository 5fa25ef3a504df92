package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class TocArticleMetadataDto(
    @SerializedName("name") val name: String,
    @SerializedName("authors") val authors: List<String>,
    @SerializedName("excerpt") val excerpt:String,
    @SerializedName("image") val images:List<IssueTocImageDto>,
    @SerializedName("issue") val issue:TocArticleIssueDto,
    @SerializedName("publication") val publication:TocArticlePublicationDto
)
