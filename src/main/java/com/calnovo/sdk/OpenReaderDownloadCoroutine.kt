package com.calnovo.sdk

import com.calnovo.sdk.domain.model.external.IssueInformation

/**
 * Builds a download request for the issue id, downloads the issue, and returns its
 * IssueInformation, without checking for content that is already available locally.
 */
internal class OpenReaderDownloadCoroutine(
    private val manager: ReaderManager,
    private val issueId: Int
) {
    suspend operator fun invoke(): IssueInformation {
        val downloadIssueRequest = manager.issueDownloaderInteractor.getDownloadIssueRequest(issueId)
        return manager.issueDownloaderInteractor.downloadIssue(downloadIssueRequest)
    }
}
