/*
 * Entitlement verification path and its query names; guest calls send the device id under
 * device_id.
 */
package com.calnovo.sdk.data.webservice

object Entitlement {
    private const val VERSION = "entitlement/v2"
    const val PATH_ENTITLEMENT_VERIFICATION = "$VERSION/verification"
    const val PROJECT_ID = "project_id"
    const val ISSUE_ID = "issue_id"
    const val USER_ID = "user_id"
    const val GUEST_USER_ID = "device_id"
}
