/*
 * Declares a destroyable view for free-trial steps; its lookups take Long ids, unlike the Int ids
 * used by IssueDetailView.
 */
package app.issues.view

import app.presenter.Destroyable

interface FreeTrialView : Destroyable {

    fun getPriceAfterTrialInformation(publicationId: Long)

    fun validateFreeTrialAction(issueId: Long)

    fun checkUserActiveSubscriptionsForTrialAction(publicationId: Long)

    fun performFreeTrialAction()

    fun navigateToShop()
}
