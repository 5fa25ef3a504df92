/*
 * Gson-mapped coupon with a numeric id and a name.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
