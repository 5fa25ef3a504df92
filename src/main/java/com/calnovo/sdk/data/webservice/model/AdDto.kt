/*
 * Describes an ad read from JSON and orders ads by position, then by priority.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class AdDto(
    @SerializedName("priority") val priority: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("relative_object_id") val relativeObjectId: Int,
    @SerializedName("position") val position: String,
    @SerializedName("issue_pdf_image_ads") val issuePdfImageAdDto: IssuePdfImageAdDto
) : Comparable<AdDto> {
    /**
     * Compares position strings first; for equal positions a lower priority sorts earlier, e.g.
     * priority 1 before 3 since 1 - 3 = -2.
     */
    override fun compareTo(other: AdDto): Int {
        var result = position.compareTo(other.position)
        if (result == 0) result = priority - other.priority
        return result
    }
}
