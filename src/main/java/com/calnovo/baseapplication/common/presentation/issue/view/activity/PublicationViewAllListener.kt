/*
 * Opens the issue list of the publication whose numeric id arrives as the string id. The label,
 * analyticsName and position are not read.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView

class PublicationViewAllListener(private val activity: MagazineProfileActivity) :
    BaseTitledRecyclerView.OnViewAllClickedListener {

    override fun onViewAllClicked(id: String?, label: String?, analyticsName: String?, position: Int) {
        // A null or non-numeric id makes Integer.parseInt throw NumberFormatException.
        activity.presenter.openPublicationIssueList(Integer.parseInt(id))
    }
}
