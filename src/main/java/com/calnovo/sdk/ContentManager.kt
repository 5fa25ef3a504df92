/*
 * Backs the public content interface: it reads issue and bookmark data, measures issue folders and
 * runs deletions and downloads as tasks. Every mutating call goes through launchTask, which
 * returns a CalnovoTask and sends the outcome to the optional onSuccess or onError callbacks.
 * Issue deletion stops the downloader first and restarts it in a finally block. A download's
 * revert path reuses that same deletion routine to remove its own issue.
 */
package com.calnovo.sdk

import android.util.Log
import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.common.util.CalnovoTask
import java.io.File

internal class ContentManager(
    val downloadServiceInteractor: DownloadServiceInteractor,
    val issueDownloaderInteractor: IssueDownloaderInteractor,
    val sdkContentProvider: SdkContentProvider,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarksInteractor: BookmarkInteractor,
    private val coroutineDispatchers: ReaderCoroutineDispatchers) : CalnovoProContent {

    override val issuesInfo: List<IssueInformation>
        get() = sdkContentProvider.getIssuesInformation()

    /**
     * Both callbacks are optional; when null, the outcome of RemoveAllDataCoroutine is dropped.
     */
    override fun removeAllData(onSuccess: (() -> kotlin.Unit)?, onError: ((CalnovoException) -> kotlin.Unit)?): CalnovoTask =
        launchTask({ RemoveAllDataCoroutine() },
            successHandler = { onSuccess?.invoke() },
            errorHandler = { error -> onError?.invoke(error) },
            coroutineDispatchers = coroutineDispatchers)

    /**
     * A null result from the interactor becomes an empty list, so callers never see null; the
     * story list below follows the same rule.
     */
    override val allPdfBookmarks: List<PdfBookmark>
        get() = bookmarksInteractor.getAllPdfBookmarks().orEmpty()

    override val allStoryBookmarks: List<StoryBookmark>
        get() = bookmarksInteractor.getAllStoryBookmarks().orEmpty()

    override fun hasBookmarks(publicationId: Int, issueId: Int): Boolean {
        return bookmarksInteractor.hasBookmarks(publicationId, issueId)
    }

    override fun getIssueInfo(issueId: Int): IssueInformation? {
        return sdkContentProvider.getIssueInformation(issueId)
    }

    /**
     * Returns 0 when the issue is unknown: getIssueInfo yields null, the !! throws, and the catch
     * logs it. A failure while measuring the directory also returns 0.
     */
    override fun getIssueSize(issueId: Int): Long {
        var issueSize: Long = 0
        try {
            issueSize = fileSystemRepository.sizeOfDirectory(File(getIssueInfo(issueId)!!.basePath))
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected error while getting directory Size: $issueId", e)
        }
        return issueSize
    }

    override fun deleteIssues(issueIdList: List<Int>,
                              deleteBookmarks: Boolean,
                              onSuccess: (() -> kotlin.Unit)?,
                              onError: ((CalnovoException) -> kotlin.Unit)?): CalnovoTask = launchTask(work = {
        deleteIssuesAndStartDownloader(issueIdList, deleteBookmarks)
    },
        successHandler = { onSuccess?.invoke() },
        errorHandler = { error -> onError?.invoke(error) },
        coroutineDispatchers = coroutineDispatchers)

    /**
     * An empty list returns at once without touching the downloader. The default of true for
     * shouldDeleteBookmarks applies only to callers that omit it, such as the download revert
     * path.
     */
    private fun deleteIssuesAndStartDownloader(issueIdList: List<Int>, shouldDeleteBookmarks: Boolean = true) {
        if (issueIdList.isNotEmpty()) {
            // The downloader stays stopped for the whole loop and is started again only in the
            // finally block.
            downloadServiceInteractor.stopDownloader()
            try {
            for (issueId in issueIdList) {
                val issueInformation = getIssueInfo(issueId)
                if (issueInformation == null) {
                    // Throwing here stops the loop and the downloader is started again; issues
                    // earlier in the list are already deleted and later ones are kept.
                    throw CalnovoErrorType.ContentError(issueId = issueId, sdkMessage = "Issue does not exist on SDK")
                } else {
                    val publicationId = issueInformation.publicationId
                    // An issue that is not fully downloaded goes through deleteIssueAndMetadata. A
                    // fully downloaded one goes through deleteIssue. Both receive the same
                    // bookmark flag.
                    if (!issueInformation.isFullDownloaded) {
                        sdkContentProvider.deleteIssueAndMetadata(publicationId, issueId, shouldDeleteBookmarks)
                    } else {
                        sdkContentProvider.deleteIssue(publicationId, issueId, shouldDeleteBookmarks)
                    }
                }
            }
            } finally {
                // Runs whether or not every id was found and deleted.
                downloadServiceInteractor.startDownloader()
            }
        }
    }

    /**
     * Bookmarks are not removed here. Each passed object is flagged as deleted, and then the whole
     * list is written back through createOrUpdate. The caller's objects are therefore mutated.
     */
    override fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>,
                                      onSuccess: (() -> kotlin.Unit)?,
                                      onError: ((CalnovoException) -> kotlin.Unit)?): CalnovoTask = launchTask(work = {
        storyBookmarks.forEach { it.setIsDeleted(true) }
        bookmarksInteractor.createOrUpdateStoryBookmarks(storyBookmarks)
    },
        successHandler = { onSuccess?.invoke() },
        errorHandler = { error -> onError?.invoke(error) },
        coroutineDispatchers = coroutineDispatchers)

    override fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>,
                                    onSuccess: (() -> kotlin.Unit)?,
                                    onError: ((CalnovoException) -> kotlin.Unit)?): CalnovoTask = launchTask(work = {
        pdfBookmarks.forEach { it.setIsDeleted(true) }
        bookmarksInteractor.createOrUpdatePdfBookmarks(pdfBookmarks)
    },
        successHandler = { onSuccess?.invoke() },
        errorHandler = { error -> onError?.invoke(error) },
        coroutineDispatchers = coroutineDispatchers)

    override fun downloadIssue(issueId: Int,
                               onSuccess: (() -> kotlin.Unit)?,
                               onError: ((CalnovoException) -> kotlin.Unit)?): CalnovoTask = launchTask(
        work = { DownloadIssueCoroutine(issueId) },
        // Removes the partially downloaded issue when the task is reverted
        revertFunction = { deleteIssuesAndStartDownloader(listOf(issueId)) },
        successHandler = { onSuccess?.invoke() },
        errorHandler = { error -> onError?.invoke(error) },
        coroutineDispatchers = coroutineDispatchers)

}
