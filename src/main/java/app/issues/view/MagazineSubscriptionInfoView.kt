/*
 * Declares two info setters for an issue; the subscription variant also takes an optional
 * disclaimer argument.
 */
package app.issues.view

import app.purchase.model.Issue

interface MagazineSubscriptionInfoView {

    fun setSingleIssueInfo(issue: Issue)

    fun setMagazineSubscriptionInfo(
        issue: Issue,
        disclaimer: String = ""
    )
}
