/*
 * Factory lambda that builds a default progress dialog for the sign-up form's activity, or null
 * when no activity is attached.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

class ProgressDialogFactoryAlt(private val fragment: SignUpFormFragment) : () -> ProgressDialog? {

    override fun invoke() = fragment.activity?.let { ProgressDialog(it) }

}
