package com.calnovo.sdk.presentation.download.event

/**
 * The queue count is a Long, sent alongside the ids of the finished issue.
 */
data class DownloadIssueCompletedEvent(val publicationId: Int, val issueId: Int, val issuesQueued: Long)
