/*
 * Gson maps bundle status to the string codes 0, 1 and 3.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

enum class BundleStatus {
    @SerializedName("0") INACTIVE,
    @SerializedName("1") ACTIVE,
    @SerializedName("3") EXPIRED,
}
