/*
 * Declares a destroyable table-of-contents view that loads entries for an issue, opens a story and
 * tracks the screen.
 */
package app.issues.view

import app.presenter.Destroyable

interface IssueTocView : Destroyable {

    fun getIssueTocInformationList(issueId: Int)

    /**
     * storyTitle comes before page here, the reverse of IssueDetailView.openTocStory, so
     * positional calls must follow this order.
     */
    fun openStory(
        issueId: Int,
        publicationId: Int,
        storyId: Int,
        storyTitle: String,
        page: Int,
        source: String,
    )

    fun trackScreen(
        issueId: Int,
        publicationId: Int
    )
}
