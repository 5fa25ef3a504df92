package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class TocArticleInformationDto(
    @SerializedName("metadata") val articleMetadata: TocArticleMetadataDto
)
