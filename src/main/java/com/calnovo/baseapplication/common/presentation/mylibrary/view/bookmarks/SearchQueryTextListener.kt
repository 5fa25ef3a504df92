package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.widget.SearchView

internal class SearchQueryTextListener(private val filterFunc: (String) -> Unit) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit handling to the search view; filtering happens on text
     * changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Skips the filter while the view has just expanded, and clears the flag once any non-empty
     * text arrives.
     */
    override fun onQueryTextChange(text: String): Boolean {
        if (!searchViewJustExpanded) {
            filterFunc(text)
        }
        if (text.isNotEmpty()) {
            searchViewJustExpanded = false
        }
        return true
    }
}
