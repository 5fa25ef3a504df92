package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

/**
 * Implemented by screens that must react when search closes.
 */
interface MyLibrarySearchViewActionsListener {
    /**
     * Called when the search action view collapses.
     */
    fun onMyLibrarySearchViewCollapsed()
}
