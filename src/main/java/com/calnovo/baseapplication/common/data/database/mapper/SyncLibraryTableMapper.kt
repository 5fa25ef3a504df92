/*
 * Builds a SyncLibraryTable row from a library issue view, copying its ids and archive flag.
 */
package com.calnovo.baseapplication.common.data.database.mapper

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable

val mapIssueViewToSyncLibrary: (LibraryIssueView) -> SyncLibraryTable = {
    SyncLibraryTable().apply {
        issueId = it.issueId
        publicationId = it.publicationId
        isArchived = it.isArchived
        // Only the Downloaded status stores true; any other status stores false.
        isDownloaded = it.downloadStatus == DownloadStatus.Downloaded
    }
}
