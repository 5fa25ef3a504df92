/*
 * Forwards a tap on a grouped title to the adapter's groupedIssuesListener, passing the item's
 * issuesView and the cover image views the holder has loaded; when no listener is set the tap does
 * nothing.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.view.View
import app.bookmarks.model.MyLibraryItemRecyclerItem
import com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder.IssueGroupViewHolder

internal class GroupTitleClickListener(
        private val adapter: IssueListAdapter,
        private val item: MyLibraryItemRecyclerItem,
        private val viewHolder: IssueGroupViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.groupedIssuesListener?.onTitleClicked(item.issuesView, viewHolder.loadedImageViews)
    }
}
