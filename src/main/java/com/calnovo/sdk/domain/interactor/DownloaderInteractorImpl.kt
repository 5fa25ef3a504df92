/*
 * Adapts the downloader engine and the database repository to the DownloaderInteractor contract.
 * Queueing, mode changes, callbacks and start and stop go to the engine, while issue lookups and
 * the pending count come from the database.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import java.sql.SQLException

private val TAG = DownloaderInteractorImpl::class.java.simpleName

internal class DownloaderInteractorImpl constructor(
    private val engine: DownloaderEngine,
    private val databaseRepository: DatabaseRepository) : DownloaderInteractor {

    override fun addNewDownload(downloadRequest: DownloadIssueRequest): Boolean {
        return engine.addNewDownloads(downloadRequest)
    }

    /**
     * Returns null both for an unknown issue and when the query throws SQLException, which is only
     * logged.
     */
    override fun getIssueData(issueId: Int): IssuesTable? {
        var issuesTable: IssuesTable? = null
        try {
            issuesTable = databaseRepository.getIssue(issueId)
        } catch (exception: SQLException) {
            Log.e(TAG, exception.message, exception)
        }
        return issuesTable
    }

    override fun getPendingDownloadsCount(): Int {
        var count = 0
        try {
            // The repository count is narrowed with toInt(), and a failed query yields 0, the same
            // as having no pending downloads.
            count = databaseRepository.getPriorityDownloadsCount().toInt()
        } catch (exception: SQLException) {
            Log.e(TAG, exception.message, exception)
        }
        return count
    }

    override fun prioritizeHtmlDownload(publicationId: Int, issueId: Int, page: Int) {
        // Mode 1 prioritizes the HTML stories download
        engine.changeCurrentIssueModeAndPage(publicationId, issueId, 1, page)
    }

    override fun prioritizePdfDownload(publicationId: Int, issueId: Int, page: Int) {
        // Mode 0 prioritizes the PDF pages download
        engine.changeCurrentIssueModeAndPage(publicationId, issueId, 0, page)
    }

    override fun setStatusCallback(callback: DownloaderStatusCallback?) {
        engine.setStatusCallback(callback)
    }

    override fun startDownloads() {
        engine.startEngine()
    }

    /**
     * The wait after stopEngine makes this call return only once the engine has stopped, so the
     * caller's thread blocks until then.
     */
    override fun stopDownloads() {
        engine.stopEngine()
        engine.waitUntilEngineStops()
    }
}
