/*
 * Reacts to the start of a library sync by rendering the SYNCING sync state on the presenter's
 * view, which it reaches through the shared listener holder.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.SyncStatus

internal class SyncStartedListener(private val holder: SyncListenerHolder) : LibrarySyncService.StartedListener {
    override fun onSyncStarted() {
        holder.presenter.view.render(MyLibraryViewState.Sync(SyncStatus.SYNCING))
    }

}
