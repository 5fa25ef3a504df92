package com.calnovo.sdk.presentation.reader.event

/**
 * A downloaded story, rebroadcast to the pages of the HTML reader.
 */
data class StoryAvailableEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val index: Int)
