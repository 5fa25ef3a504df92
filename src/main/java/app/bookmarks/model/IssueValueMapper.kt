/*
 * Translates stored integer codes into AccessType and DownloadStatus values; an unrecognised code
 * is logged as an error and replaced by a default instead of throwing.
 */
package app.bookmarks.model

import android.util.Log

private const val ENTITLEMENT_VALUE = 0
private const val CHECKOUT_VALUE = 1
private const val REQUESTED_STRING = "REQUESTED"
private const val DOWNLOADED_STRING = "DOWNLOADED"
private const val JUST_DOWNLOADED_STRING = "JUST_DOWNLOADED"
private const val METADATA_ERROR_STRING = "METADATA ERROR"
private const val DOWNLOAD_ERROR_STRING = "DOWNLOAD ERROR"
private const val NOT_DOWNLOADED_STRING = "NOT DOWNLOADED"
private const val IN_PROGRESS_STRING = "IN PROGRESS"

/**
 * Codes 0 to 6 are each matched in obtainDownloadStatusFrom, and any other code becomes
 * NotDownloaded.
 */
private const val NOT_DOWNLOADED_VALUE = 0
private const val IN_PROGRESS_VALUE = 1
private const val DOWNLOADED_VALUE = 2
private const val REQUESTED_BY_USER_VALUE = 3
private const val METADATA_ERROR_VALUE = 4
private const val DOWNLOAD_ERROR_VALUE = 5
private const val JUST_DOWNLOADED_VALUE = 6

private val TAG = MyLibraryIssueView::class.java.name

/**
 * Code 0 gives Limited and 1 gives Expired; any other value, for example 7, is logged and also
 * yields Limited, so the result alone cannot tell a bad code from a genuine 0.
 */
internal fun obtainAccessType(int: Int): AccessType {
    return when (int) {
        ENTITLEMENT_VALUE -> AccessType.Limited
        CHECKOUT_VALUE -> AccessType.Expired
        else -> {
            Log.e(TAG, "Wrong value for AccessType sealed class")
            AccessType.Limited
        }
    }
}

/**
 * An unknown code such as -1 logs an error and yields NotDownloaded, the same result as code 0.
 */
internal fun obtainDownloadStatusFrom(int: Int): DownloadStatus {
    return when (int) {
        NOT_DOWNLOADED_VALUE -> DownloadStatus.NotDownloaded
        IN_PROGRESS_VALUE -> DownloadStatus.InProgress
        DOWNLOADED_VALUE -> DownloadStatus.Downloaded
        REQUESTED_BY_USER_VALUE -> DownloadStatus.Requested
        DOWNLOAD_ERROR_VALUE -> DownloadStatus.DownloadError
        METADATA_ERROR_VALUE -> DownloadStatus.MetadataError
        JUST_DOWNLOADED_VALUE -> DownloadStatus.JustDownloaded
        else -> { Log.e(TAG, "Wrong value for DownloadStatus sealed class")
            DownloadStatus.NotDownloaded }
    }
}
