/*
 * Clears the library search when clicked: it runs an empty query through the fragment, then
 * collapses the search view and then its menu item, in that order.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView

internal class ClearSearchClickListener(
        private val searchView: SearchView,
        private val fragment: MyLibraryFragment,
        private val menu: Menu,
        private val searchMenuItem: MenuItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.executeSearch("")
        searchView.onActionViewCollapsed()
        searchMenuItem.collapseActionView()
    }
}
