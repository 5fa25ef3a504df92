package app.account.request

import com.google.gson.annotations.SerializedName

/**
 * Request body asking for a password reset mail for the email in the project.
 */
data class PasswordResetRequest(@SerializedName("project_id") val projectId: Int,
                                @SerializedName("email") val email: String)
