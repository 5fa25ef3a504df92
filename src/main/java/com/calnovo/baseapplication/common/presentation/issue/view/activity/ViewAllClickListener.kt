/*
 * Opens the table of contents list through the presenter when view all is clicked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView

internal class ViewAllClickListener(private val activity: MagazineProfileActivity) : BaseTitledRecyclerView.OnViewAllClickedListener {
    /**
     * The three strings and the position supplied by the callback are ignored; every click opens
     * the same list.
     */
    override fun onViewAllClicked(first: String?, second: String?, third: String?, position: Int) {
        activity.presenter.openTocList()
    }

}
