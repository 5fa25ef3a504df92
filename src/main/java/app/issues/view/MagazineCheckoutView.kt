/*
 * Combines the purchase, subscription and checkout-button views, and adds a sign-in title getter
 * and a free-purchase dialog.
 */
package app.issues.view

import app.purchase.model.Issue

interface MagazineCheckoutView :
    MagazinePurchaseView,
    MagazineSubscriptionView,
    CheckoutButtonsView {

    fun getSignInTitle(): String

    fun showFreePurchaseDialog(issue: Issue)
}
