/*
 * Groups an issue's pages, sections, stories and ads, each nullable so an absent key stays null.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class IssueMetadataDto(
  @SerializedName("pages")
  val pages: List<PageDto>?,
  @SerializedName("sections")
  val sections: List<SectionDto>?,
  @SerializedName("stories")
  val stories: List<StoryDto>?,
  @SerializedName("ads")
  val ads: List<AdDto>?
)
