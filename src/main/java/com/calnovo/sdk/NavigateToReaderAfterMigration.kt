/*
 * Callback taking Unit that ignores its argument and opens the reader for the captured issue from
 * the captured activity, handing onSuccess on to navigateToReader.
 */
package com.calnovo.sdk

import android.app.Activity
import com.calnovo.sdk.domain.model.external.IssueInformation

internal class NavigateToReaderAfterMigration(
    private val manager: ReaderManager,
    private val fromActivity: Activity,
    private val issueInformation: IssueInformation,
    private val onSuccess: () -> Unit
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        manager.navigateToReader(
            fromActivity,
            issueInformation,
            onSuccess
        )
    }
}
