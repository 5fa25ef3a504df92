package com.calnovo.sdk.presentation.download.event

/**
 * Same fields as StoryAvailableEvent, which rebroadcasts this to the HTML reader.
 */
data class DownloadStoryCompletedEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val index: Int)
