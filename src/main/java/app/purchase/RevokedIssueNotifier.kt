/*
 * Tells the user that issues were revoked. It first posts a LibraryTab event on the default
 * EventBus, then shows a system notification whose text comes from a plural string resource. Both
 * public methods share notify, which builds on a fixed channel id.
 */
package app.purchase

import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.mylibrary.view.model.LibraryTab
import org.greenrobot.eventbus.EventBus

class RevokedIssueNotifier(
  private val context: Context,
  private val resources: Resources,
  private val notificationManager: NotificationManagerCompat
) {
  private fun notify(text: String) {
    // Every notification uses id 4 with no tag, so a new one replaces the one still shown instead
    // of stacking.
    NotificationCompat.Builder(context, CALNOVO_NOTIFICATION_CHANNEL).apply {
      setSmallIcon(R.drawable.ic_push_notif)
      setContentTitle(resources.getString(com.zendesk.sdk.R.string.app_name))
      setContentText(text)
      setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }.also {
      notificationManager.notify(
        4,
        it.build()
      )
    }
  }

  fun showRevokedIssueNotification(issueName: String) {
    EventBus.getDefault().post(LibraryTab())

    // Quantity 1 selects the singular form, with the issue name as its format argument.
    val message = resources.getQuantityString(R.plurals.my_library_issue_issues_revoked, 1,
      issueName)
    notify(message)
  }

  fun showRevokedIssuesNotification(issuesAmount: Int) {
    EventBus.getDefault().post(LibraryTab())

    val message = resources.getQuantityString(R.plurals.my_library_issue_issues_revoked, issuesAmount,
      issuesAmount)
    notify(message)
  }

  companion object {
    const val CALNOVO_NOTIFICATION_CHANNEL = "calnovo_channel"
  }
}
