/*
 * Builds the download request for the given issue id and passes it to downloadIssue, suspending
 * until it returns.
 */
package com.calnovo.sdk

internal suspend fun ContentManager.DownloadIssueCoroutine(issueId: Int) = with(issueDownloaderInteractor) {
    downloadIssue(getDownloadIssueRequest(issueId))
}
