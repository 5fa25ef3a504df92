/*
 * Holds the minimum Android version string read from the "min_android_version" key.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class VersionDto(
    @SerializedName(value = "min_android_version")
    val minVersion: String,
)
