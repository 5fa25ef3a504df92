/*
 * Declares toolbar, purchase-information and purchase-completion calls for single issues and
 * magazine subscriptions.
 */
package app.issues.view

interface IssuePurchaseView {

    fun showToolbarIssue()

    fun showToolbarPublication()

    fun showSingleIssueInfo(publicationName: String, issueName: String, currencySymbol: String)

    /**
     * The subscription price is passed as an Int, so this call cannot express fractional amounts.
     */
    fun showMagazineSubscriptionInfo(
        publicationName: String,
        currencySymbol: String,
        subscriptionPrice: Int
    )

    fun notifyIssuePurchaseDone(issueId: Int, publicationId: Int)

    fun notifyMagazineSubscriptionPurchaseDone(issueId: Int, publicationId: Int)

    fun showDisclaimerPublicationRestricted()
}
