/*
 * Declares issue-profile analytics calls: a category click and a screen view.
 */
package app.account.interactor

interface IssueProfileTracker {
    fun trackEventClickCategoryIssueProfile(
        publicationId: String,
        issueId: String,
        categoryId: String
    )

    fun trackScreen(publicationId: String, issueId: String)
}
