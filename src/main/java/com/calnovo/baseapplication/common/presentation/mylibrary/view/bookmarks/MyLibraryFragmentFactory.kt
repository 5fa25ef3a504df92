/*
 * Provides a factory for a fresh MyLibraryFragment and holds shared constants: private string
 * keys, a count of fragments on either side, a delay value and a limit on message lines.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

/**
 * Returns a new fragment with no arguments set.
 */
fun newInstanceOfLibraryFragment(): MyLibraryFragment {
    return MyLibraryFragment()
}

private const val QUERY_SEARCH = "QUERY_SEARCH"
private const val SHOW_FILTER_DIALOG = "SHOW_FILTER_DIALOG"
private const val SHOW_DELETE_DIALOG = "SHOW_DELETE_DIALOG"
private const val SHOW_REMOVE_CHECKOUT_DIALOG = "SHOW_REMOVE_CHECKOUT_DIALOG"
private const val SELECTED_ITEMS_IDS = "SELECTED_ITEMS"
private const val SORTING_SELECTED = "SORTING_SELECTED"
private const val SHOW_EDIT_MODE = "SHOW_EDIT_MODE"
private const val EDIT_MODE_POSITION = "EDIT_MODE_POSITION"
private const val SHOW_BULK_DELETE_DIALOG = "SHOW_BULK_DELETE_DIALOG"
private const val SHOW_DELETE_BOOKMARK_DIALOG = "SHOW_DELETE_BOOKMARK_DIALOG"
private const val NUM_FRAGMENTS_EITHER_SIDE = 3
/**
 * These three constants are public, unlike the keys above, so other code in the app can share
 * them.
 */
const val DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR = 3000L
const val MAX_LINES_ISSUE_ACTION_MESSAGES = 2
const val IS_EDIT_MODE = "is_edit_mode"
