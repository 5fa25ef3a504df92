/*
 * Shared constants for the library screens, plus a factory for MyLibraryIssuesFragment.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

const val MAX_DOWNLOAD_ALLOWED_THRESHOLD = 20
/**
 * Each key string is identical to its constant's name.
 */
const val CURRENT_ENTITLEMENT_TO_DELETE: String = "CURRENT_ENTITLEMENT_TO_DELETE"
const val CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT: String = "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
const val CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS: String = "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"
const val TITLE_PUBLICATION_ID = "TITLE_PUBLICATION_ID"

/**
 * Returns a new fragment with no arguments on each call.
 */
fun newInstanceOfMyLibraryIssuesFragment(): MyLibraryIssuesFragment {
    return MyLibraryIssuesFragment()
}
