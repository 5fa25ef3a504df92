/*
 * Story from a search, with a string id, its issue, a site URL and a list read from the singular
 * image key.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class SearchStoryDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("issue")
    val issue: IssueDto2,
    @SerializedName("site_url")
    val siteUrl: String,
    @SerializedName("image")
    val image: List<ImageDto2>,
)
