/*
 * Carries the sign-in request body, which Gson maps to the JSON keys project_id, email and
 * password.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class SignInRequestDto(@SerializedName("project_id") val projectId: Int,
                            @SerializedName("email") val email: String,
                            @SerializedName("password") val password: String)
