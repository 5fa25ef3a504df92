/*
 * Starts edit mode from a long press on an issue row while selection mode is off: the listener is
 * asked to enable editing, then the view's own click is replayed so the pressed issue can become
 * the first selection.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.view.View
import app.bookmarks.model.MyLibraryItemRecyclerItem

internal class IssueLongClickListener(
        private val adapter: IssueListAdapter,
        private val position: Int
) : View.OnLongClickListener {

    /**
     * Like the click listener, the position is bounds-checked here. The event is always
     * consumed.
     */
    override fun onLongClick(v: View): Boolean {
        if (!adapter.isSelectionModeEnabled && position in adapter.items.indices) {
            val item = adapter.items[position] as MyLibraryItemRecyclerItem
            if (item.issueView != null) {
                adapter.singleIssueListener?.onEnableIssueViewToEdit()
                v.callOnClick()
            }
        }
        return true
    }
}
