/*
 * Carries the publication and issue ids of a paused download.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadPausedEvent(
        val publicationId: Int,
        val issueId: Int)
