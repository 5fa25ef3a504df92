/*
 * Entitlement of a library issue; id and status are both nullable integers.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class LibraryIssueItemEntitlementDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: Int?,
)
