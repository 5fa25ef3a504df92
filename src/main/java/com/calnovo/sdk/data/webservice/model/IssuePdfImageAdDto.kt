package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Describes an issue PDF image ad; landscape and portrait are kept as strings, not booleans.
 */
data class IssuePdfImageAdDto(
  @SerializedName("local_file_url")
  val localFileUrl: String,
  @SerializedName("clickthrough_url")
  val clickThroughUrl: String,
  @SerializedName("landscape")
  val landscape: String,
  @SerializedName("portrait")
  val portrait: String
)
