package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * The issue a search result belongs to; ids arrive as text.
 */
data class IssueDto2(
    @SerializedName("id")
    val id: String?,

    @SerializedName("publication_id")
    val publicationId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("cover_image")
    val coverImage: String?,

    @SerializedName("publication_name")
    val publicationName: String?
)
