package com.calnovo.sdk.presentation.reader.event

/**
 * A downloaded story ad, rebroadcast to the pages of the HTML reader.
 */
data class AdAvailableEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val adId: Int, val index: Int)
