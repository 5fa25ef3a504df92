/*
 * Remote user's email, with the registration status kept as a raw integer.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class RemoteUserDto(
    @SerializedName("registration_status")
    val registrationStatus: Int,
    @SerializedName("email")
    val email: String,
)
