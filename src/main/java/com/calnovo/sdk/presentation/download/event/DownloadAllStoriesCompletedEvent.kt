package com.calnovo.sdk.presentation.download.event

/**
 * Posted for one issue once all of its stories are downloaded.
 */
data class DownloadAllStoriesCompletedEvent(val publicationId: Int, val issueId: Int)
