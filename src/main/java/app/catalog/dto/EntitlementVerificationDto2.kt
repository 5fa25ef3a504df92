/*
 * Gson-mapped entitlement check result: whether access is allowed, its mode, checkout state and
 * per-validation details.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class EntitlementVerificationDto2(
    @SerializedName("is_allow")
    val isAllow: Boolean,
    @SerializedName("access_type")
    val accessType: AccessMode,
    @SerializedName("is_checkedout")
    val isCheckedOut: Boolean,
    @SerializedName("access_validations")
    val accessValidations: List<AccessValidationsDto>
) {
    /**
     * Lists every property in declaration order like the generated one, but labels it
     * EntitlementVerificationDto, so log output shows that name.
     */
    override fun toString(): String =
        "EntitlementVerificationDto(isAllow=$isAllow, accessType=$accessType, isCheckedOut=$isCheckedOut, accessValidations=$accessValidations)"
}
