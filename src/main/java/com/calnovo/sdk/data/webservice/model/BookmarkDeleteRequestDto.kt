/*
 * Carries the id of a bookmark to delete as the JSON field id.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class BookmarkDeleteRequestDto(
    @SerializedName("id") val id: String
)
