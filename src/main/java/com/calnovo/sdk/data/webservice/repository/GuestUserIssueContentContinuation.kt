/*
 * Fetches issue content for a guest user, sending the Long guest id as a string along with
 * applicationId, channel and true, then validates the response.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

internal suspend fun IssueRepositoryImpl.getGuestUserIssueContent(
    cydenexId: Int,
    issueId: Int,
    guestUserId: Long
) = calnovoApi.requestGuestUserIssueContent(
    cydenexId,
    issueId,
    applicationId,
    guestUserId.toString(),
    channel,
    true
).validate()
