package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

/**
 * Issue details take only cydenex, issue and channel, with no user or application id.
 */
internal suspend fun IssueRepositoryImpl.getIssueDetail(
    cydenexId: Int,
    issueId: Int
) = calnovoApi.requestIssueDetail(
    cydenexId,
    issueId,
    channel
).validate()
