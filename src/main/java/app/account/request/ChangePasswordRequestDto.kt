/*
 * Carries a project id, the current email and password, and the new password, serialized by Gson
 * under snake_case keys.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestDto(
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("current_email") val currentEmail: String,
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("password") val password: String
)
