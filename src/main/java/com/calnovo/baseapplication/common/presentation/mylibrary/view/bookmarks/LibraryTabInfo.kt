package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

/**
 * A library tab: [tag] names its saved fragment state, [position] is its page in the pager.
 */
interface LibraryTabInfo {
    val tag: String
    /**
     * Page index as the pager counts pages, starting at 0.
     */
    val position: Int
}
