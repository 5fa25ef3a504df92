/*
 * One access validation as Gson reads it; end_date is parsed into a Date by Gson's configured date
 * format.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccessValidationsDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("end_date")
    val endDate: Date,
    @SerializedName("status")
    val status: ItemStatus,
)
