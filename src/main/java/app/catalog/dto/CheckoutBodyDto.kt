/*
 * Checkout request body that Gson serializes with snake_case keys.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * The status field has no annotation, so Gson writes it under the key "status".
 */
data class CheckoutBodyDto(
    @SerializedName(value = "project_id")
    val projectId: Int,

    @SerializedName(value = "user_id")
    val userId: Long,

    @SerializedName(value = "publication_id")
    val publicationId: String,

    @SerializedName(value = "issue_id")
    val issueId: Int,

    val status: Int,
)
