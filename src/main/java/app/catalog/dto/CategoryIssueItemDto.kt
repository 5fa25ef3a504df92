/*
 * Issue entry in a category listing, mapped by Gson from snake_case JSON keys.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The publication id is held as a String here, and Gson parses coverDate into java.util.Date using
 * its own date settings.
 */
data class CategoryIssueItemDto(
    @SerializedName("id")
    val id : Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("publication_id")
    val publicationId: String,

    @SerializedName("cover_date")
    val coverDate: Date,

    @SerializedName("cover_image")
    val coverImage: String,
)
