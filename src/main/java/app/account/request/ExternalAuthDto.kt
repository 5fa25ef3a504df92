/*
 * Pairs an external handler name with the nested credentials, which Gson writes under
 * authentication_details.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class ExternalAuthDto(
    @SerializedName("external_handler") val externalHandler: String,
    @SerializedName("authentication_details") val authDetails: AuthDetailsDto
)
