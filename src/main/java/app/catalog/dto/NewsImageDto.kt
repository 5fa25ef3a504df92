/*
 * Holds a news image's source, read from the JSON key src.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class NewsImageDto(
    @SerializedName("src")
    val source: String,
)
