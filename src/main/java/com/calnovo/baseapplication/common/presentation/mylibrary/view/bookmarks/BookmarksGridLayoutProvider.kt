package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager

// Creates the grid layout manager used by the bookmarks list.
internal class BookmarksGridLayoutProvider(
    private val fragment: BookmarksFragment,
) : (() -> NpaGridLayoutManager) {
    /**
     * The column count comes from resources, so it can differ between screen configurations.
     */
    override fun invoke() = NpaGridLayoutManager(
        fragment.context,
        fragment.resources.getInteger(R.integer.bookmarks_columns),
    )
}
