package app.dalrevio

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

/**
 * Builds the blocking progress dialog of the fragment, cancelable through the fragment; null while
 * the fragment has no activity.
 */
internal class BlockingProgressInitializer(private val fragment: DalreVioFragment) : () -> ProgressDialog? {
    /**
     * activity is read on every call, so a call made after the fragment attaches can succeed.
     */
    override fun invoke(): ProgressDialog? = fragment.activity?.let { ProgressDialog(it, fragment) }
}
