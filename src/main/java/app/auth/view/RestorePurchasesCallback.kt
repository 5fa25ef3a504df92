/*
 * Reports one of three outcomes of a restore-purchases attempt: done, error or unexpected error.
 */
package app.auth.view

interface RestorePurchasesCallback {
    fun onRestorePurchasesDone()
    fun onErrorRestoringPurchases()
    fun onUnexpectedError()
}
