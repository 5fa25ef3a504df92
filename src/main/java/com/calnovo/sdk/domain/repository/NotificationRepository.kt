package com.calnovo.sdk.domain.repository

import android.app.Notification

/**
 * Notifications of the background download.
 */
interface NotificationRepository {
    fun showProgressNotification(issueName: String, publicationName: String, coverImage: String,
                                 completedIssues: Int, totalIssues: Int)

    fun updateProgressNotification(progress: Int, totalIssues: Int, completedIssues: Int)

    fun dismissProgressNotification()

    fun showDownloadCompletedNotification(totalIssues: Int)

    /**
     * Returns a Notification instead of showing one, so the caller decides how it is posted.
     */
    fun getStartingNotification(): Notification

    fun dismissErrorNotification()

    fun dismissPausedNotification()

    fun dismissNotifications()

    fun showErrorNotification()

    fun showPausedNoDataNotification()

    fun showPausedNoConnectionNotification()
}
