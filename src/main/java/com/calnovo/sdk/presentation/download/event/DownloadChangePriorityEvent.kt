package com.calnovo.sdk.presentation.download.event

/**
 * Asks the download engine to go first for the given issue, in the given mode (0 PDF, 1 HTML),
 * from the given page or story index.
 */
data class DownloadChangePriorityEvent(val publicationId: Int, val issueId: Int, val mode: Int, val index: Int)
