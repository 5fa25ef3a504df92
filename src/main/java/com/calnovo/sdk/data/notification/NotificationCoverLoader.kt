/*
 * Loads an issue cover as a bitmap through Glide into a NotificationTarget, packaged as a Runnable
 * so the load can be posted to the main thread.
 */
package com.calnovo.sdk.data.notification

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget

internal class NotificationCoverLoader(
    private val notificationTarget: NotificationTarget,
    private val repository: NotificationRepositoryImpl,
    private val views: RemoteViews,
    private val publicationName: String,
    private val issueName: String,
    private val totalIssues: Int,
    private val completedIssues: Int,
    private val notificationBuilder: NotificationCompat.Builder,
    private val coverImage: String
) : Runnable {
    override fun run() {
        // The request is scoped to the repository's application, and the target sets the bitmap on
        // its view and re-posts its notification once loaded.
        Glide.with(repository.application).asBitmap().load(coverImage).into(notificationTarget)
    }
}
