/*
 * Models one news article from a feed list, with Gson mapping each JSON key onto a non-null
 * property.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * pubdate and moddate arrive as Long numbers rather than Date objects, and Gson does not enforce
 * Kotlin nullability, so a missing key can leave null in these fields.
 */
data class LatestNewsItemDto(@SerializedName("caasId") val caasId: String,
                             @SerializedName("id") val id: String,
                             @SerializedName("url") val url: String,
                             @SerializedName("title") val title: String,
                             @SerializedName("image") val image: NewsImageDto,
                             @SerializedName("category") val category: String,
                             @SerializedName("author") val author: String,
                             @SerializedName("pubdate") val publicationDate: Long,
                             @SerializedName("moddate") val modificationDate: Long)
