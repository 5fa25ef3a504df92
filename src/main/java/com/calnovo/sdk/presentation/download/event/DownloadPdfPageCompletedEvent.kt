package com.calnovo.sdk.presentation.download.event

/**
 * pageNumber names the page of this issue that was just downloaded.
 */
data class DownloadPdfPageCompletedEvent(val publicationId: Int, val issueId: Int, val pageNumber: Int)
