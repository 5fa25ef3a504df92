/*
 * Reacts to a library sync failure by rendering the ERROR sync state on the presenter's view,
 * which it reaches through the shared listener holder. Nothing is fetched or retried.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.SyncStatus

internal class SyncErrorListener(private val holder: SyncListenerHolder) : LibrarySyncService.ErrorListener {
    override fun onSyncError() {
        holder.presenter.view.render(MyLibraryViewState.Sync(SyncStatus.ERROR))
    }

}
