/*
 * Holds one story's full record from JSON, including its content, optional images and a required
 * template. Most text fields are nullable, while content, template and the numeric fields are
 * declared non-null.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key images fills the singular image property, and startingPage and pageRange are kept
 * as Strings, not numbers.
 */
data class StoryDetailsDto(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("sub_title") val subTitle: String?,
        @SerializedName("tag") val tag: String?,
        @SerializedName("strap_line") val strapLine: String?,
        @SerializedName("intro") val intro: String?,
        @SerializedName("preview") val preview: Int,
        @SerializedName("priority") val priority: Int,
        @SerializedName("starting_page") val startingPage: String?,
        @SerializedName("page_range") val pageRange: String?,
        @SerializedName("content") val content: String,
        @SerializedName("feature_image") val featureImage: String?,
        @SerializedName("images") val image: List<StoryImageDto>?,
        @SerializedName("template") val template: TemplateDto
)
