/*
 * No-argument callback that forwards to the wrapped view's unexpected-error handler.
 */
package app.issue.detail.presenter

import app.issues.view.TocProgressView

internal class OnUnexpectedErrorReference(private val view: TocProgressView) : () -> Unit {

    override fun invoke() {
        view.onUnexpectedError()
    }
}
