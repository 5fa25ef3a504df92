/*
 * Starts a purchase restore; RestorePurchasesButton passes the Google account name.
 */
package app.auth.view

interface RestorePurchasesPresenter : EventTrackingPresenter {
    fun restorePurchases(authToken: String)
}
