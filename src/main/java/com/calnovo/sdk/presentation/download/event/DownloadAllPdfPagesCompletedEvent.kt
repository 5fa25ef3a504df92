package com.calnovo.sdk.presentation.download.event

/**
 * Posted for one issue once all of its PDF pages are downloaded.
 */
data class DownloadAllPdfPagesCompletedEvent(val publicationId: Int, val issueId: Int)
