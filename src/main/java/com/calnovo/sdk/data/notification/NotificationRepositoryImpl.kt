/*
 * Shows, updates and cancels the download notifications on one channel: a progress notification
 * with a custom layout, and plain completed, error and paused notices. The channel is created once
 * in init on API 26 and later. showProgressNotification builds and stores the builder that
 * updateProgressNotification reuses, so it must run before any update. Each kind posts under its
 * own fixed id, so a new post replaces the old one of that kind. Tap targets come from the
 * engine's optional intents, each wrapped in a PendingIntent.
 */
package com.calnovo.sdk.data.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.NotificationTarget
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.NotificationRepository

internal class NotificationRepositoryImpl(val application: Application) :
    NotificationRepository {
    /**
     * Resolved on first use, which is the init block on API 26 and later; the !! throws if the
     * service is missing.
     */
    private val notificationManager: NotificationManager by lazy {
        application
            .getSystemService(NotificationManager::class.java)!!
    }

    /**
     * Null until the first showProgressNotification; updates then have no builder to change.
     */
    private var progressNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * Handed to the Glide target so the cover load re-posts this same notification with the image
     * filled in.
     */
    private lateinit var progressNotification: Notification

    init {
        // Channels exist only from API 26; on older versions the channel id given to the builders
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "calnovo",
                NotificationManager.IMPORTANCE_DEFAULT
            ).also {
                // Vibration and sound are off so the frequent progress re-posts stay silent, and
                // public visibility shows full content on the lock screen.
                it.enableVibration(false)
                it.setSound(null, null)
                it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Creating a channel whose id already exists does not add a second one.
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Reading contentView from NotificationCompat.Builder is library-restricted API, hence the
     * suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun showProgressNotification(
        issueName: String,
        publicationName: String,
        coverImage: String,
        completedIssues: Int,
        totalIssues: Int
    ) {
        // A fresh builder on each call drops any earlier progress state.
        progressNotificationBuilder = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
            .apply { setContentTitle(publicationName) }

        val views = RemoteViews(application.packageName, R.layout.zsdk_custom_notification)

        // Every content intent here uses request code 0; intents that also match by filter share
        // one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest ones.
        CalnovoPro.sdk().engine.downloadProgressPendingIntent?.let {
            val pendingIntent = PendingIntent.getActivity(application, 0, it, PENDING_INTENT_FLAGS)
            progressNotificationBuilder?.setContentIntent(pendingIntent)
        }

        progressNotificationBuilder?.setSmallIcon(R.drawable.zsdk_sys_download)
            ?.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            ?.setCustomContentView(views)

        // contentView returns the custom view set just above, so these writes go into views.
        progressNotificationBuilder?.contentView?.setTextViewText(
            R.id.tv_title, "$publicationName: $issueName")

        progressNotificationBuilder?.contentView?.setTextViewText(
            R.id.tv_text, application.getString(R.string.zsdk_download_in_progress))

        progressNotificationBuilder?.contentView?.setTextViewText(
            R.id.tv_progress, String.format(PERCENTAGE_PLACEHOLDER, 0))

        // Max 100, not indeterminate, so progress is a plain percentage starting at 0.
        progressNotificationBuilder?.contentView?.setProgressBar(
            R.id.progress_bar, 100, 0, false)

        // The counter is written only for batches, e.g. 2 of 5 issues gives 2/5; a single issue
        // leaves tv_total untouched.
        if (totalIssues > 1) {
            progressNotificationBuilder?.contentView?.setTextViewText(
                R.id.tv_total, String.format("%d/%d", completedIssues, totalIssues))
        }

        progressNotification = progressNotificationBuilder?.build()!!

        // Posted before the cover loads so it appears at once; the target re-posts it under the
        // same id when the bitmap arrives.
        notificationManager.notify(NOTIFICATION_PROGRESS_ID, progressNotification)
        val notificationTarget = NotificationTarget(
            application, R.id.iv_cover_image, views,
            progressNotification, NOTIFICATION_PROGRESS_ID)

        // Glide requires into() to run on the main thread, so the load is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post(NotificationCoverLoader(notificationTarget, this,
            views, publicationName,
            issueName, totalIssues, completedIssues, progressNotificationBuilder!!, coverImage))
    }

    @SuppressLint("RestrictedApi")
    override fun updateProgressNotification(progress: Int, totalIssues: Int, completedIssues: Int) {
        // e.g. progress 42 gives 42%.
        val percentage = String.format(PERCENTAGE_PLACEHOLDER, progress)
        // Only the bar and percentage are rewritten; the title, counter and cover stay as
        // showProgressNotification set them.
        val notification = progressNotificationBuilder?.let {
            it.contentView?.setProgressBar(R.id.progress_bar, 100, progress, false)
            it.contentView?.setTextViewText(R.id.tv_progress, percentage)

            it.build()
        }

        // Notifying the same id replaces the shown progress notification in place.
        notificationManager.notify(NOTIFICATION_PROGRESS_ID, notification)
    }

    override fun dismissProgressNotification() {
        notificationManager.cancel(NOTIFICATION_PROGRESS_ID)
    }

    override fun showDownloadCompletedNotification(totalIssues: Int) {
        val notification = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.zsdk_ic_notification)
            setContentTitle(application.getString(R.string.zsdk_download_complete))
            setContentText(String.format(application.getString(R.string.zsdk_issues_completed), totalIssues))
            // Ongoing, so the user cannot swipe it away; it stays until dismissNotifications
            // cancels it.
            setOngoing(true)
            // With no completed intent the let yields null, so the notification has no tap action.
            setContentIntent(CalnovoPro.sdk().engine.downloadCompletedPendingIntent?.let{
                PendingIntent.getActivity(application, 0, it, PENDING_INTENT_FLAGS)
            })
        }.build()

        notificationManager.notify(NOTIFICATION_COMPLETED_ID, notification)
    }

    /**
     * Built but not posted here, so the caller decides which id it is shown under.
     */
    override fun getStartingNotification(): Notification {
        return NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.zsdk_ic_stat_zno_icon_5)
            setContentTitle(application.getString(R.string.zsdk_download_starting))
            setOngoing(true)
        }.build()
    }

    override fun dismissErrorNotification() {
        notificationManager.cancel(NOTIFICATION_ERROR_ID)
    }

    override fun dismissPausedNotification() {
        notificationManager.cancel(NOTIFICATION_PAUSED_NOTIFICATION_ID)
    }

    /**
     * Clears all four kinds; cancelling an id that is not shown has no effect.
     */
    override fun dismissNotifications() {
        notificationManager.cancel(NOTIFICATION_PROGRESS_ID)
        notificationManager.cancel(NOTIFICATION_COMPLETED_ID)
        notificationManager.cancel(NOTIFICATION_ERROR_ID)
        notificationManager.cancel(NOTIFICATION_PAUSED_NOTIFICATION_ID)
    }

    override fun showErrorNotification() {
        // Not ongoing, so the user can swipe the error away.
        val notification = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.zsdk_ic_cancel)
            setContentTitle(application.getString(R.string.zsdk_download_failed))
            setContentText(application.getString(R.string.zsdk_download_error_msg))
            setContentIntent(CalnovoPro.sdk().engine.downloadErrorPendingIntent?.let{
                PendingIntent.getActivity(application, 0, it, PENDING_INTENT_FLAGS)
            })
        }.build()

        notificationManager.notify(NOTIFICATION_ERROR_ID, notification)
    }

    /**
     * Both paused variants share one id, so the latest reason replaces the other rather than
     * stacking.
     */
    override fun showPausedNoDataNotification() {
        val notification = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.zsdk_ic_pause)
            setContentTitle(application.getString(R.string.zsdk_download_paused))
            setContentText(application.getString(R.string.zsdk_download_using_data_not_allowed))
            setContentIntent(CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent?.let{
                PendingIntent.getActivity(application, 0, it, PENDING_INTENT_FLAGS)
            })
        }.build()
        notificationManager.notify(NOTIFICATION_PAUSED_NOTIFICATION_ID, notification)
    }

    override fun showPausedNoConnectionNotification() {
        val notification = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.zsdk_ic_pause)
            setContentTitle(application.getString(R.string.zsdk_download_paused))
            setContentText(application.getString(R.string.zsdk_connection_error_message))
            setContentIntent(CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent?.let{
                PendingIntent.getActivity(application, 0, it, PENDING_INTENT_FLAGS)
            })
        }.build()
        notificationManager.notify(NOTIFICATION_PAUSED_NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * A notify with a repeated id replaces the earlier notification, so each kind shows at
         * most once.
         */
        private const val NOTIFICATION_PROGRESS_ID = 1
        private const val NOTIFICATION_COMPLETED_ID = 2
        private const val NOTIFICATION_ERROR_ID = 3
        private const val PERCENTAGE_PLACEHOLDER = "%d%%"
        private const val NOTIFICATION_CHANNEL_ID = "calnovo_channel"
        private const val NOTIFICATION_PAUSED_NOTIFICATION_ID = 4
        /**
         * FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents from API 31; older
         * versions get only FLAG_UPDATE_CURRENT.
         */
        private val PENDING_INTENT_FLAGS =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
    }
}
