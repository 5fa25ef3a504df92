package app.account.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for a social sign-in: the handler name and its inputs as key/value pairs.
 */
class SocialLoginRequest {
    @SerializedName("project_id")
    var projectId: Int = 0

    @SerializedName("application_id")
    var applicationId: Int = 0

    @SerializedName("cydenex_id")
    var cydenexId: Int = 0

    @SerializedName("handler")
    var handler: String? = null

    /**
     * Sent as a JSON array of key/value objects, not as a map; null leaves handler_input out.
     */
    @SerializedName("handler_input")
    var handlerInput: List<KeyValueDto>? = null
}
