/*
 * Suspends for a fixed delay, then asks the fragment's presenter to hide the downloaded indicator
 * for the publication and issue named by the completed-download event this hider was built with.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import kotlinx.coroutines.delay

internal class DelayedIndicatorHider(
    private val fragment: MyLibraryFragment,
    private val downloadIssueCompletedEvent: DownloadIssueCompletedEvent
) {

    suspend operator fun invoke() {
        // Leave the downloaded indicator on screen for a moment before hiding it
        delay(DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR)
        fragment.presenter.hideDownloadedIndicator(downloadIssueCompletedEvent.publicationId, downloadIssueCompletedEvent.issueId)
    }
}
