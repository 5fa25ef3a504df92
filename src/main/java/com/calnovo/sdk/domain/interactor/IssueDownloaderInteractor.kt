/*
 * Declares the two steps of downloading an issue: building a DownloadIssueRequest from an issue
 * id, then running that request to get IssueInformation.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

interface IssueDownloaderInteractor{
    /**
     * Building the request can fail with a CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest
    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class)
    suspend fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation
}
