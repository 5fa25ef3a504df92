/*
 * Gson-mapped entitlement check result holding an allow flag, an access type, a checked-out flag
 * and a list of access validations.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class EntitlementVerificationDto(
    @SerializedName("is_allow") val isAllow: Boolean,
    @SerializedName("access_type") val accessType: AccessType,
    @SerializedName("is_checkedout") val isCheckedOut: Boolean,
    @SerializedName("access_validations") val accessValidations: List<AccessValidationsDto>
)
