/*
 * Supplies the view's Context and starts the sync service on request.
 */
package app.cydenex.contract

import android.content.Context
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler

interface LibrarySyncView : ErrorHandler {

    val viewContext: Context

    fun launchSyncService()
}
