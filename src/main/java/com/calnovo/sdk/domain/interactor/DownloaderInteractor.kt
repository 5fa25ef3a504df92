package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

/**
 * Interface with main features associated to download, such as create downloads, get download status and download
 * construction.
 */
interface DownloaderInteractor {
    /**
     * Add new download issue request to run download engine.
     *
     * @param downloadRequest request to download with all required issue data.
     * @return true if issue was added on download queue, false otherwise.
     */
    fun addNewDownload(downloadRequest: DownloadIssueRequest): Boolean

    /**
     * Get issue data for the requested issue information, if any.
     *
     * @param issueId id of the issue.
     * @return [IssuesTable] or null.
     */
    fun getIssueData(issueId: Int): IssuesTable?

    /**
     * Query database and return count of pending downloads.
     *
     * @return pending downloads count.
     */
    fun getPendingDownloadsCount(): Int

    /**
     * Prioritize the specified page to be downloaded.
     *
     * @param publicationId id of the publication to be downloaded.
     * @param issueId       id of the issue to be downloaded.
     * @param page          page to be downloaded.
     */
    fun prioritizeHtmlDownload(publicationId: Int, issueId: Int, page: Int)

    /**
     * Prioritize the specified page to be downloaded.
     *
     * @param publicationId id of the publication to be downloaded.
     * @param issueId       id of the issue to be downloaded.
     * @param page          page to be downloaded.
     */
    fun prioritizePdfDownload(publicationId: Int, issueId: Int, page: Int)

    /**
     * Set downloader status callback.
     *
     * @param callback callback.
     */
    fun setStatusCallback(callback: DownloaderStatusCallback?)

    /** Start downloads immediately. */
    fun startDownloads()

    /** Stop downloads immediately. */
    fun stopDownloads()
}
