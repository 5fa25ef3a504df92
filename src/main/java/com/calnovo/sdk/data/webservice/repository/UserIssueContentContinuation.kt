/*
 * Fetches issue content for a user; it matches the guest-user call except for the endpoint, with
 * the Long id sent as a string.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

internal suspend fun IssueRepositoryImpl.getUserIssueContent(
    cydenexId: Int,
    issueId: Int,
    userId: Long
) = calnovoApi.requestUserIssueContent(
    cydenexId,
    issueId,
    applicationId,
    userId.toString(),
    channel,
    true
).validate()
