/*
 * Adds restore success, and a request for user interaction, to the authentication callbacks.
 */
package app.auth.view

interface RestorePurchasesListener : AuthenticationListener {
    fun onRestorePurchasesSuccess()
    fun requestUserInteractionGooglePurchases()
}
