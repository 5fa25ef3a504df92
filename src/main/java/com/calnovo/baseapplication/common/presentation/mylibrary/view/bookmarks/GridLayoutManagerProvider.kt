/*
 * Creates an NpaGridLayoutManager for the bookmarks fragment, with the column count read from the
 * issues_columns integer resource on each call.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager

internal class GridLayoutManagerProvider(
        private val fragment: BookmarksFragment
) : () -> NpaGridLayoutManager {

    override fun invoke(): NpaGridLayoutManager =
            NpaGridLayoutManager(fragment.context, fragment.resources.getInteger(R.integer.issues_columns))
}
