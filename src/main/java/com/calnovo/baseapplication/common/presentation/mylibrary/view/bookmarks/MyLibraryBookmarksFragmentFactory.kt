/*
 * Creates BookmarksFragment instances, optionally storing a publication id in the arguments bundle
 * under the PUBLICATION_ID key.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.os.Bundle

internal val TAG = BookmarksFragment::class.java.simpleName
private const val SHOW_DIALOG = "SHOW_DIALOG"
private const val BOOKMARKS_FROM_PUBLICATION_ID = "PUBLICATION_ID"
private const val QUERY_SEARCH = "QUERY_SEARCH"

fun newInstanceOfMyLibraryBookmarksFragment(titlePublicationId: Int? = null): BookmarksFragment {
    val bookmarksFragment = BookmarksFragment()
    // With a null id no bundle is attached at all, so the fragment's arguments stay null rather
    // than empty.
    titlePublicationId?.let {
        val bundle = Bundle()
        bundle.putInt(BOOKMARKS_FROM_PUBLICATION_ID, it)
        bookmarksFragment.arguments = bundle
    }
    return bookmarksFragment
}
