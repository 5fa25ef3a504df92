package app.account.request

import com.google.gson.annotations.SerializedName

/**
 * One key/value pair of a handler input, e.g. key "accessToken" with the token as value.
 */
class KeyValueDto {
    /**
     * Both fields stay null until set, and Gson leaves null fields out by default.
     */
    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null
}
