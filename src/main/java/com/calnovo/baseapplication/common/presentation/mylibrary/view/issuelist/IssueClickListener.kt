/*
 * Handles a tap on an issue row at a position fixed when the listener was created, checked against
 * the adapter's current items before use. In selection mode it toggles the row's issueId and
 * reports the new count with the issue; otherwise it asks the listener to open the issue.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.view.View

internal class IssueClickListener(
        private val adapter: IssueListAdapter,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val listener = adapter.singleIssueListener
        if (adapter.isSelectionModeEnabled) {
            // Nothing is toggled when no listener is set or the row has no issueView.
            if (listener != null && position < adapter.items.size) {
                val item = adapter.items[position]
                val issueView = item.issueView
                if (issueView != null) {
                    adapter.toggleSelection(position,issueView.issueId)
                    listener.onSelectIssueViewToEdit(adapter.selectedCount,issueView)
                }
            }
        } else {
            if (position < adapter.items.size) {
                val item = adapter.items[position]
                item.issueView?.let { listener?.onClickIssueView(v, position, it) }
            }
        }
    }
}
