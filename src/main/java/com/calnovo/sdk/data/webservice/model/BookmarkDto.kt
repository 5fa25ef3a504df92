/*
 * Holds a bookmark as Gson reads it from JSON: the user and device behind it, the project,
 * publication, issue and article it points to, and its page, thumbnail, deletion flag and
 * timestamps.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each property is its JSON key in camel case, except publishDate, which is read from
 * issue_published_at.
 */
data class BookmarkDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("issue_id") val issueId: String,
    @SerializedName("issue_name") val issueName: String,
    @SerializedName("issue_cover") val issueCover: String,
    @SerializedName("issue_published_at") val publishDate: Date,
    @SerializedName("folio_number") val folioNumber: String,
    @SerializedName("article_id") val articleId: String,
    @SerializedName("page") val page: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("article_title") val articleTitle: String
)
