/*
 * Reply of an external authentication call; remote identifier and user id are declared non-null,
 * while description and callback may be null.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class ExternalAuthResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("remote_identifier")
    val remoteIdentifier: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("callback")
    val callback: String?,
)
