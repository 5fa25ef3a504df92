/*
 * Holds one image entry parsed from JSON, with Gson mapping each annotated key, such as image_url,
 * onto its property.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Width and height are kept as strings, not numbers.
 */
data class IssueTocImageDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("portrait")
    val portrait: Boolean,
    @SerializedName("width")
    val width: String,
    @SerializedName("height")
    val height: String
)
