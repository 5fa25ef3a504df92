/*
 * Describes a device to create for Gson serialization; every field is required, the platform is an
 * integer and the last-seen time is a string.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class CreateDeviceRequestDto(
    @SerializedName("name") val name: String,
    @SerializedName("last_seen_at") val lastSeenAt: String,
    @SerializedName("os") val os: String,
    @SerializedName("udid") val udid: String,
    @SerializedName("platform") val platform: Int,
    @SerializedName("channel") val channel: String
)
