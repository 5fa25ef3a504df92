/*
 * Opens the reader at a given page for an issue. When the content provider already has the issue's
 * information, the issue is migrated first if hasToMigrateContent asks for it. Otherwise a
 * download request is built, the issue is downloaded, and the downloaded information is used. Both
 * branches end in openReaderByPage with the same activity and page index.
 */
package com.calnovo.sdk

import android.app.Activity
import com.calnovo.sdk.domain.model.MigrationIssueItem

internal class OpenReaderByPageCoroutine(
    private val manager: ReaderManager,
    private val issueId: Int,
    private val fromActivity: Activity,
    private val pageIndex: Int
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
            manager.openReaderByPage(issueInformation, fromActivity, pageIndex)
        } else {
            // With no local information, the download path skips the migration check and opens the
            // downloaded issue directly.
            val downloadIssueRequest = manager.issueDownloaderInteractor.getDownloadIssueRequest(issueId)
            val downloadedIssueInformation = manager.issueDownloaderInteractor.downloadIssue(downloadIssueRequest)
            manager.openReaderByPage(downloadedIssueInformation, fromActivity, pageIndex)
        }
    }
}
