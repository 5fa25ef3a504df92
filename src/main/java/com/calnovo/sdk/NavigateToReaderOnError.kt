/*
 * Error callback that discards the CalnovoException and still opens the reader for the captured
 * issue and activity, so a reported failure leads to the same navigation as success.
 */
package com.calnovo.sdk

import android.app.Activity
import com.calnovo.sdk.domain.model.external.IssueInformation

internal class NavigateToReaderOnError(
    private val manager: ReaderManager,
    private val fromActivity: Activity,
    private val issueInformation: IssueInformation,
    private val onSuccess: () -> Unit
) : (CalnovoException) -> Unit {
    override fun invoke(it: CalnovoException) {
        manager.navigateToReader(
            fromActivity,
            issueInformation,
            onSuccess
        )
    }
}
