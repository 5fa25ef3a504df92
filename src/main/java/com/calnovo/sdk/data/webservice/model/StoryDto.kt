/*
 * Holds one story as Gson maps it from the web service JSON, each field bound to its key by
 * SerializedName, and lets stories be sorted by priority alone.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class StoryDto (
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("intro") val intro: String,
    @SerializedName("content") val content: String,
    @SerializedName("authors") val authors: List<String>,
    @SerializedName("preview") val preview: Int,
    @SerializedName("priority") val priority: Int,
    @SerializedName("starting_page") val startingPage: String,
    @SerializedName("page_range") val pageRange: String,
    @SerializedName("feature_image") val thumbnail: String,
    @SerializedName("images") val image: List<ImageDto>?,
    @SerializedName("template") val template: TemplateDto) : Comparable<StoryDto>{

    /**
     * Sorts by ascending priority: priority 1 against 3 gives a negative result, so 1 comes first.
     */
    override fun compareTo(other: StoryDto): Int {
        val result = priority.compareTo(other.priority)
        return if (result == 0) {
            // Only reached when priorities are equal, where this difference is 0, so tied stories
            // compare as equal.
            priority.minus(other.priority)
        } else result
    }
}
