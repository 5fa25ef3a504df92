/*
 * Models an issue's full details as decoded by Gson, nesting price, product and publication
 * objects under their JSON keys.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Note coverDate is a raw String while publishDate is a Date, so publishDate depends on Gson's
 * date format; type defaults to 0 only when constructed from Kotlin.
 */
data class IssueDetailsDto(
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("has_pdf")
  val hasPdf: Boolean,
  @SerializedName("cover_date")
  val coverDate: String,
  @SerializedName("legacy_issue_id")
  val legacyIssueId: Int,
  @SerializedName("has_xml")
  val hasXml: Boolean,
  @SerializedName("cover_image")
  val coverImage: String,
  @SerializedName("type")
  val type: Int = 0,
  @SerializedName("prices")
  val priceDtos: List<PriceDto>,
  @SerializedName("product")
  val productDto: ProductDto,
  @SerializedName("binding")
  val binding: Int,
  @SerializedName("publication_id")
  val publicationId: Int,
  @SerializedName("publication")
  val publication: PublicationDetailsDto,
  @SerializedName("publish_date")
  val publishDate: Date
)
