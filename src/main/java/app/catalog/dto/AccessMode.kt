/*
 * Gson reads the API's access-mode strings into these constants.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

enum class AccessMode {
    @SerializedName("null")
    NO_ACCESS,

    @SerializedName("1")
    ENTITLEMENT,

    @SerializedName("2")
    CHECKOUT,
}
