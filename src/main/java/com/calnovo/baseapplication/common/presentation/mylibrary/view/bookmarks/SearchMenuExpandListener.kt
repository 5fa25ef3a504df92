/*
 * Keeps the menu in step with the search view: expanding sets the shared searchViewJustExpanded
 * flag and hides the edit and filter items, while collapsing clears the flag, shows the items
 * again and notifies the listener.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.Menu
import android.view.MenuItem

internal class SearchMenuExpandListener(
        private val menu: Menu?,
        private val myLibrarySearchViewActionsListener: MyLibrarySearchViewActionsListener
) : MenuItem.OnActionExpandListener {

    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        searchViewJustExpanded = false
        changeVisibilityMenuOptionsForSearch(true, menu)
        myLibrarySearchViewActionsListener.onMyLibrarySearchViewCollapsed()
        // Returning true from either method lets the action view change go ahead.
        return true
    }

    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        searchViewJustExpanded = true
        changeVisibilityMenuOptionsForSearch(false, menu)
        return true
    }
}
