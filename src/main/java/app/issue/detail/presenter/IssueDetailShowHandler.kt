/*
 * Like IssueDetailLoadHandler, shows the issue detail with the stored campaign code, but first
 * hides the view's loading indicator.
 */
package app.issue.detail.presenter

import app.catalog.dto.PublicationInfo

internal class IssueDetailShowHandler(
    private val issueDetailPresenter: IssueDetailPresenter,
    private val campaignCode: String
) : (PublicationInfo) -> Unit {
    override fun invoke(it: PublicationInfo) {
        issueDetailPresenter.view.hideLoading()
        issueDetailPresenter.showIssueDetail(campaignCode, it)
    }
}
