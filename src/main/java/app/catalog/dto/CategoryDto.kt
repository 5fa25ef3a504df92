/*
 * Category record that Gson fills from snake_case JSON keys, carrying a parent link, a priority
 * and a publication count.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * The children field is an untyped List<Any>, so Gson does not build nested CategoryDto objects
 * from its entries.
 */
data class CategoryDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("project_id")
    val projectId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("remote_identifier")
    val remoteIdentifier: String,

    @SerializedName("parent_id")
    val parentId: Int,

    @SerializedName("status")
    val status: Int,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("no_of_publications")
    val noOfPublications: Int,

    @SerializedName("children")
    val children: List<Any>
)
