/*
 * Action that finds the library tab layout in the fragment's view and makes it invisible through
 * ViewUtils.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import app.resource.ids.ViewIds
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import com.google.android.material.tabs.TabLayout

internal class HideTabLayoutAction(
    private val fragment: MyLibraryFragment
) : () -> Unit {
    override fun invoke() {
        // This must run only while the fragment has a view, because the !! throws a
        // NullPointerException when view is null.
        val libraryTabLayout = fragment.view!!
            .findViewById<TabLayout>(ViewIds.library_tab_layout)
        ViewUtils.setInvisible(libraryTabLayout)
    }
}
