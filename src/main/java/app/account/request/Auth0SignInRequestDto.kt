/*
 * Carries the sign-in request that Gson serializes under snake_case keys; each numeric id defaults
 * to -1 and the handler input to null.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class Auth0SignInRequestDto(
    @SerializedName("project_id") var projectId: Int = -1,
    @SerializedName("application_id") var applicationId: Int = -1,
    @SerializedName("cydenex_id") var cydenexId: Int = -1,
    @SerializedName("handler_input") var handlerInput: Array<KeyValueDto>? = null
)
