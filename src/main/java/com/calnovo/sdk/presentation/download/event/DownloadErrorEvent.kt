package com.calnovo.sdk.presentation.download.event

/**
 * Carries the exception itself, so receivers can report its cause.
 */
data class DownloadErrorEvent(val publicationId: Int, val issueId: Int, val exception: Exception)
