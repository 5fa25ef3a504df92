/*
 * Supplies a ProgressDialog built from the bookmarks fragment and its host activity, or null when
 * the fragment has no activity.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class BookmarksAdapterProvider(
        private val fragment: BookmarksFragment
) : () -> ProgressDialog? {

    override fun invoke(): ProgressDialog? {
        return fragment.activity?.let { ProgressDialog(it, fragment) }
    }
}
