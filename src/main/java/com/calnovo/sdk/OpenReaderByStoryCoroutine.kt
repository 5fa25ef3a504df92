/*
 * Opens the reader at a specific story of an issue. Locally known issues pass through an optional
 * migration step, driven by hasToMigrateContent, before opening. Unknown issues are fetched
 * through the issue downloader: a request is built from the id, the issue is downloaded, and the
 * returned information is used. Either way the flow finishes with openReaderByStory for the same
 * activity and story id.
 */
package com.calnovo.sdk

import android.app.Activity
import com.calnovo.sdk.domain.model.MigrationIssueItem

internal class OpenReaderByStoryCoroutine(
    private val manager: ReaderManager,
    private val issueId: Int,
    private val fromActivity: Activity,
    private val storyId: Int
) {
    suspend operator fun invoke() {
        val issueInformation = manager.sdkContentProvider.getIssueInformation(issueId)
        if (issueInformation != null) {
            // Start migration only if needed
            if (manager.hasToMigrateContent(issueInformation.publicationId, issueInformation.issueId)) {
                manager.calnovoProMigration.migrateIssueToReaderCSS(
                    MigrationIssueItem(
                        issueInformation.publicationId,
                        issueInformation.issueId
                    )
                )
            }
            manager.openReaderByStory(issueInformation, fromActivity, storyId)
        } else {
            // The download branch never calls hasToMigrateContent and hands the downloaded
            // information straight to openReaderByStory.
            val downloadIssueRequest = manager.issueDownloaderInteractor.getDownloadIssueRequest(issueId)
            val downloadedIssueInformation = manager.issueDownloaderInteractor.downloadIssue(downloadIssueRequest)
            manager.openReaderByStory(downloadedIssueInformation, fromActivity, storyId)
        }
    }
}
