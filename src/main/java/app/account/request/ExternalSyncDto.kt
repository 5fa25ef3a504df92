/*
 * Carries the fields of an external sync request, each mapped by Gson to a snake_case JSON key.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class ExternalSyncDto(
    @SerializedName("remote_identifier") val remoteIdentifier: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("external_app_id") val externalAppId: String,
    @SerializedName("external_handler") val externalHandler: String
)
