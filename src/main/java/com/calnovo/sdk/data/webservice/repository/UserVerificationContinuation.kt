/*
 * Sends a user verification request with user, issue and project ids and validates the response;
 * userId stays a Long.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

internal suspend fun IssueRepositoryImpl.verificationUser(
    userId: Long,
    issueId: Int,
    projectId: Int
) = calnovoApi.userVerification(
    userId,
    issueId,
    projectId
).validate()
