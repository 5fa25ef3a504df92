package app.account.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for a partner sign-in: the partner's user id with its signature and timestamp.
 */
data class ExternalAuthenticationRequest(@SerializedName("directory_id") val directoryId: Int,
                                         @SerializedName("uid") val uid: String,
                                         @SerializedName("signature_timestamp") val signatureTimestamp: String,
                                         @SerializedName("uid_signature") val uidSignature: String,
                                         @SerializedName("first_name") val firstName: String,
                                         @SerializedName("last_name") val lastName: String)
