/*
 * Configures a SearchView for the library: it sets the hint, removes the width cap and sends text
 * changes to filterFunc through SearchQueryTextListener. If the menu has a search item,
 * SearchMenuExpandListener toggles the edit and filter items. Both listeners share the top-level
 * searchViewJustExpanded flag, so the empty query sent right after expanding is not filtered.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.Menu
import androidx.appcompat.widget.SearchView
import com.audiencemedia.app483.R

// Set while the search view has just expanded, so the initial empty query is not applied as a filter.
internal var searchViewJustExpanded = false

internal fun changeVisibilityMenuOptionsForSearch(isVisible: Boolean, menu: Menu?) {
    // A null menu or a missing item is skipped.
    menu?.findItem(R.id.edit_action)?.isVisible = isVisible
    menu?.findItem(R.id.filter_action)?.isVisible = isVisible
}

fun SearchView.initializeForMyLibrary(
        menu: Menu?,
        hintResId: Int,
        filterFunc: (String) -> Unit,
        myLibrarySearchViewActionsListener: MyLibrarySearchViewActionsListener
) {
    val searchItem = menu?.findItem(R.id.search_action)
    queryHint = context.getString(hintResId)
    maxWidth = Int.MAX_VALUE
    setOnQueryTextListener(SearchQueryTextListener(filterFunc))
    if (searchItem != null) {
        searchItem.setOnActionExpandListener(SearchMenuExpandListener(menu, myLibrarySearchViewActionsListener))
    }
}
