/*
 * Callbacks for sign-in outcomes and for showing or hiding a sync dialog.
 */
package app.auth.view2

interface SyncDialogView {
    fun onSignInSuccess()
    fun onSignInError()
    fun showSyncDialog()
    fun hideSyncDialog()
}
