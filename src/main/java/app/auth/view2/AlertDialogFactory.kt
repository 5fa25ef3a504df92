/*
 * Creates a plain AlertDialog on demand from the sign-in fragment's context.
 */
package app.auth.view2

import android.app.AlertDialog

internal class AlertDialogFactory(val fragment: SignInFragment) : () -> AlertDialog {
    override fun invoke(): AlertDialog = AlertDialog.Builder(fragment.context).create()
}
