package com.calnovo.sdk.presentation.download.event

/**
 * The queue count is a Long, sent alongside the ids of the issue that started.
 */
data class DownloadIssueStartedEvent(val publicationId: Int, val issueId: Int, val issuesQueued: Long)
