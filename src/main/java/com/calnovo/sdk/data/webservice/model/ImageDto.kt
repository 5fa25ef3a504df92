/*
 * Holds one image record decoded from JSON by Gson, each property bound to its wire key.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Width and height stay strings, so callers must parse them before doing arithmetic.
 */
data class ImageDto(
  @SerializedName("id")
  val id: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("source")
  val source: String,
  @SerializedName("caption")
  val caption: String,
  @SerializedName("image_url")
  val imageUrl: String,
  @SerializedName("portrait")
  val isPortrait: Boolean,
  @SerializedName("width")
  val width: String,
  @SerializedName("height")
  val height: String
)
