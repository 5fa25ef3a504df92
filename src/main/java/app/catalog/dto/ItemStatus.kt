/*
 * Item states that Gson reads and writes as the JSON values "0", "1" and "3".
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

enum class ItemStatus {
    @SerializedName(value = "0")
    INACTIVE,

    @SerializedName(value = "1")
    ACTIVE,

    @SerializedName(value = "3")
    EXPIRED
}
