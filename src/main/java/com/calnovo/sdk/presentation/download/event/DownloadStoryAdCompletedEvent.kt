package com.calnovo.sdk.presentation.download.event

/**
 * Same fields as AdAvailableEvent, which rebroadcasts this to the HTML reader.
 */
data class DownloadStoryAdCompletedEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val adId: Int, val index: Int)
