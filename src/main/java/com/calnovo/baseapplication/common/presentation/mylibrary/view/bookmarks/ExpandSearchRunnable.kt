/*
 * Runnable that passes the search menu item and the presenter's searchQuery, read when run rather
 * than when built, to the fragment's expandActionView.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.Menu
import android.view.MenuItem

internal class ExpandSearchRunnable(
        private val fragment: MyLibraryFragment,
        private val menu: Menu,
        private val searchMenuItem: MenuItem
) : Runnable {

    override fun run() {
        fragment.expandActionView(searchMenuItem, fragment.presenter.searchQuery)
    }
}
