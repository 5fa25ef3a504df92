package app.account.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for a new account; the name is left out of the JSON when none is given.
 */
class UserRegistrationRequest(@SerializedName("project_id") val projectId: Int,
                              @SerializedName("application_id") val applicationId: Int,
                              @SerializedName("email") val email: String,
                              @SerializedName("password") val password: String,
                              @SerializedName("name") val name: String?,
                              @SerializedName("opt_in") val optIn: Boolean,
                              @SerializedName("directory_id") val directoryId: Int) {

    /**
     * Same as the primary constructor with name set to null, so callers without a name need not
     * pass one.
     */
    constructor(projectId: Int, applicationId: Int, email: String, password: String, optIn: Boolean, directoryId: Int)
            : this(projectId, applicationId, email, password, null, optIn, directoryId)
}
