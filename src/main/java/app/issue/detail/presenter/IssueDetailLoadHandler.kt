/*
 * Passes each loaded PublicationInfo to IssueDetailPresenter.showIssueDetail, along with the
 * campaign code fixed at construction.
 */
package app.issue.detail.presenter

import app.catalog.dto.PublicationInfo

internal class IssueDetailLoadHandler(
    private val issueDetailPresenter: IssueDetailPresenter,
    private val campaignCode: String
) : (PublicationInfo) -> Unit {
    override fun invoke(it: PublicationInfo) {
        issueDetailPresenter.showIssueDetail(campaignCode, it)
    }
}
