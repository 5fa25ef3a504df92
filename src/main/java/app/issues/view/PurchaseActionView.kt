/*
 * Declares a destroyable view that receives issue details and can trigger a purchase or an
 * issue-or-publication load.
 */
package app.issues.view

import app.presenter.Destroyable
import app.purchase.model.Issue

interface PurchaseActionView : Destroyable {

    fun setPurchaseDetails(issue: Issue)

    fun doPurchase()

    fun getIssueOrPublication()
}
