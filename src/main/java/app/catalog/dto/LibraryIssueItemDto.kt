/*
 * Models one library issue as Gson reads it from JSON, nesting publication, entitlement and
 * checkout objects, while isCheckout derives the access kind from accessType.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Parsing the Date fields depends on the date format set on the Gson instance in use. isCheckout
 * is true only when accessType equals 2, so a null accessType yields false, whatever the checkout
 * object holds.
 */
data class LibraryIssueItemDto(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("cover_image") val coverImage: String?,
        @SerializedName("cover_date") val coverDate: Date?,
        @SerializedName("publish_date") val publishDate: Date?,
        @SerializedName("legacy_issue_id") val legacyIssueId: Int,
        @SerializedName("preview") val preview: Int?,
        @SerializedName("has_xml") val hasXml: Int?,
        @SerializedName("has_pdf") val hasPdf: Int?,
        @SerializedName("binding") val binding: Int?,
        @SerializedName("status") val status: Int,
        @SerializedName("is_allow") val isAllow: Boolean?,
        @SerializedName("access_type") val accessType: Int?,
        @SerializedName("added_at") val addedAt: Date?,
        @SerializedName("publication") val publication: LibraryIssueItemPublicationDto?,
        @SerializedName("entitlement") val entitlement: LibraryIssueItemEntitlementDto?,
        @SerializedName("checkout") val checkout: LibraryIssueItemCheckoutDto?) {
    // access type 2 marks an issue obtained by checkout
    fun isCheckout(): Boolean = accessType == 2
}
