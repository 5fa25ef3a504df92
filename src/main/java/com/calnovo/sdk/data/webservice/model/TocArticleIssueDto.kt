package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class TocArticleIssueDto(
    @SerializedName("name") val issueName:String,
    @SerializedName("id") val issueId:Int
)
