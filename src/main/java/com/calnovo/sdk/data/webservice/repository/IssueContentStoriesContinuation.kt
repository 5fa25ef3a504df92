/*
 * Fetches an issue's content stories for a user; userId arrives already as a String and is sent
 * with applicationId, channel and true.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

internal suspend fun IssueRepositoryImpl.getIssueContentStories(
    cydenexId: Int,
    issueId: Int,
    userId: String
) = calnovoApi.requestIssueContentStories(
    cydenexId,
    issueId,
    applicationId,
    userId,
    channel,
    true
).validate()
