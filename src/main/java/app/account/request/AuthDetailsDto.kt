/*
 * Holds an email, password and external app id, which Gson serializes under snake_case keys.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class AuthDetailsDto(
    @SerializedName("external_app_id") val externalAppId: String,
    @SerializedName("password") val password: String,
    @SerializedName("email") val email: String
)
