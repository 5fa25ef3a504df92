/*
 * Sends a guest user verification request with device, issue and project ids and validates the
 * response, without applicationId or channel.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

internal suspend fun IssueRepositoryImpl.verificationGuestUser(
    deviceId: Long,
    issueId: Int,
    projectId: Int
) = calnovoApi.guestUserVerification(
    deviceId,
    issueId,
    projectId
).validate()
