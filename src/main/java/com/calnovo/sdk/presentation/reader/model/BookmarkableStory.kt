package com.calnovo.sdk.presentation.reader.model

/**
 * A reader item that can be bookmarked, by the id of its story.
 */
interface BookmarkableStory {
    /**
     * The only member, so any item backed by a story can be bookmarked by its id.
     */
    val storyId: Int
}
