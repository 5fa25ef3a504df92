/*
 * Gives Gson the JSON value for each access level, used when reading or writing it.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

enum class AccessType {
    @SerializedName("null") NO_ACCESS,
    @SerializedName("1") ENTITLEMENT,
    @SerializedName("2") CHECKOUT
}
