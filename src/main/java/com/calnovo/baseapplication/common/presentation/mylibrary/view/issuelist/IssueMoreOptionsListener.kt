/*
 * Opens the adapter's more-options handling for the issue at a fixed position, skipping rows past
 * the current end of items or without an issueView.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.view.View

internal class IssueMoreOptionsListener(
        private val adapter: IssueListAdapter,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (position < adapter.items.size) {
            adapter.items[position].issueView?.let { adapter.onClickMoreOptions(it) }
        }
    }
}
