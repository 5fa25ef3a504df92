/*
 * Signals login completion to the fragment's listener, if any, then dismisses its waiting dialog.
 */
package app.auth.view2

internal class LoginDoneRunnable(private val fragment: SignInFragment) : Runnable {
    override fun run() {
        fragment.loginDoneListener?.onLoginDone()
        fragment.restorePurchasesWaitingDialog.dismiss()
    }
}
