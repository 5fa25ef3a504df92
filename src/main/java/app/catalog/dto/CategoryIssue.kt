package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * A publication listed in a category, with its latest issue.
 */
data class CategoryIssue(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("latest_issue")
    val latestIssue: CategoryIssueItemDto
)
