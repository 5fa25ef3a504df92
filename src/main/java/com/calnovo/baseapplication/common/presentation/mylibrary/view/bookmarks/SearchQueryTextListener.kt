package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.widget.SearchView

internal class SearchQueryTextListener(private val filterFunc: (String) -> Unit) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit handling to the search view; filtering happens on text
     * changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Skips only the empty query sent while the view has just expanded; the first non-empty text
     * is filtered and clears the flag.
     */
    override fun onQueryTextChange(text: String): Boolean {
        if (!searchViewJustExpanded || text.isNotEmpty()) {
            filterFunc(text)
        }
        if (text.isNotEmpty()) {
            searchViewJustExpanded = false
        }
        return true
    }
}
