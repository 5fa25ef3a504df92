/*
 * Factory lambda that builds a progress dialog for the sign-in form's host activity, returning
 * null when the fragment is detached.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

class ProgressDialogFactory2(private val fragment: SignInFormFragment2) : () -> ProgressDialog? {

    override fun invoke() = fragment.activity?.let { ProgressDialog(it, null, -1) }

}
