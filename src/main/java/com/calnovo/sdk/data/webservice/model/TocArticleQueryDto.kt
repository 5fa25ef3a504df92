/*
 * Gson wrapper holding the article information list read from the JSON items array.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class TocArticleQueryDto(
    @SerializedName("items")
    val articleInformationItems: List<TocArticleInformationDto>
)
