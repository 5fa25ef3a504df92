package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class StoryImageDto (
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int)
