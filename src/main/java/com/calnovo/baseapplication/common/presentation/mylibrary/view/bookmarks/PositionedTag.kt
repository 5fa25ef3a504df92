package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

// An item identified by a tag together with a logical position.
interface PositionedTag {
    /**
     * Tag and position are read-only for consumers.
     */
    val tag: String
    val position: Int
}
