package app.auth.view2

import android.content.DialogInterface
import android.os.Handler

/**
 * OnDismissListener that removes the pending runnable from the handler
 * when the dialog is dismissed.
 */
internal class HandlerDismissListener(
    private val handler: Handler,
    private val runnable: Runnable
) : DialogInterface.OnDismissListener {
    /**
     * Dropping the pending runnable on dismiss keeps it from firing after the user closes the
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        handler.removeCallbacks(runnable)
    }
}
