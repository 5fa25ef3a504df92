/*
 * Holds one access validation as Gson reads it from JSON: its id, numeric type, end date and
 * bundle status.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccessValidationsDto (

    @SerializedName("id") val id : Int,
    @SerializedName("type") val type : Int,
    @SerializedName("end_date") val endDate : Date,
    @SerializedName("status") val status : BundleStatus
)
