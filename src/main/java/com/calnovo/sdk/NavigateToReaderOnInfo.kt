/*
 * Receives an IssueInformation and opens the reader for it from the captured activity, forwarding
 * onSuccess to navigateToReader.
 */
package com.calnovo.sdk

import android.app.Activity
import com.calnovo.sdk.domain.model.external.IssueInformation

internal class NavigateToReaderOnInfo(
    private val manager: ReaderManager,
    private val fromActivity: Activity,
    private val onSuccess: () -> Unit
) : (IssueInformation) -> Unit {
    override fun invoke(it: IssueInformation) {
        manager.navigateToReader(fromActivity, it, onSuccess)
    }
}
