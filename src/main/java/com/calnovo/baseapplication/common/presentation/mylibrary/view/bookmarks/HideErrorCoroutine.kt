/*
 * Suspends for DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR, then has the presenter mark the
 * issue not downloaded; cancelling during the delay skips that.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import kotlinx.coroutines.delay

internal suspend fun hideErrorCoroutine(fragment: MyLibraryFragment, publicationId: Int, issueId: Int) {
    delay(DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR)
    fragment.presenter.setNotDownloaded(publicationId, issueId)
}
