/*
 * Describes one entry of an issue's table of contents, as Gson reads it from JSON.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * Only excerpt may be null, and the singular JSON key image fills the images list.
 */
data class IssueTocInformationDto(@SerializedName("id") val id: Int,
                                  @SerializedName("name") val name: String,
                                  @SerializedName("excerpt") val excerpt: String?,
                                  @SerializedName("image") val images: List<IssueTocImageDto2>,
                                  @SerializedName("reading_time") val readingTime: Int)
