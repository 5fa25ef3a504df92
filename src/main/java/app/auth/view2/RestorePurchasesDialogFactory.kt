/*
 * Creates the restore-purchases progress dialog from the fragment's activity.
 */
package app.auth.view2

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class RestorePurchasesDialogFactory(
    private val fragment: SignInFragment
) : () -> ProgressDialog? {
    /**
     * Yields null while the fragment has no activity, so callers must handle a missing dialog.
     */
    override fun invoke(): ProgressDialog? =
        fragment.activity?.let { ProgressDialog(it) }
}
