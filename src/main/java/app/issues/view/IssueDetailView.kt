/*
 * Declares the destroyable issue-detail contract: loading issue detail and table of contents by
 * Int id, navigating to related screens, sharing, and starting a purchase. The two getIssueDetail
 * overloads differ only in whether a publication id is supplied, and both give source a default.
 */
package app.issues.view

import android.view.View
import app.presenter.Destroyable
import app.purchase.model.Issue2

interface IssueDetailView : Destroyable {

    /**
     * Receives the issue id as a String, whereas the other lookups here take Int ids.
     */
    fun handlePurchaseFlow(issueId: String)

    fun onClickTermsConditions()

    fun onClickPrivacyPolicy()

    fun openIssue()

    fun getIssueDetail(
        issueId: Int,
        publicationId: Int,
        source: String = ""
    )

    /**
     * Since publicationId above has no default, a call with only issueId, or with issueId and a
     * String source, resolves here; a call with two Ints resolves to the overload above.
     */
    fun getIssueDetail(
        issueId: Int,
        source: String = ""
    )

    fun getIssueTocInformationList(issueId: Int)

    fun openPublicationIssueList(publicationId: Int)

    fun shareIssue()

    fun openIssueMoreInfo()

    fun openIssueCategory(categoryId: Int, slug: String, originPosition: String, source: String)

    fun openIssueDetail(
        issue: Issue2,
        view: View,
        imageUrl: String,
        sourceVisitId: Int,
        articleTitle: String,
    )

    fun openIssueCover(view: View)

    fun openTocList()

    fun openTocStory(
        issueId: Int,
        storyId: Int,
        page: Int,
        storyTitle: String,
        source: String,
    )

    fun createZenithDeviceIdAndPurchase(googleTokenId: String)
}
