/*
 * When a library sync succeeds, it renders the SYNCED sync state first. It then calls fetchIssues
 * on the same presenter, which it reaches through the shared listener holder.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.SyncStatus

internal class SyncSuccessListener(private val holder: SyncListenerHolder) : LibrarySyncService.SuccessListener {
    override fun onSyncSuccess() {
        holder.presenter.view.render(MyLibraryViewState.Sync(SyncStatus.SYNCED))
        holder.presenter.fetchIssues()
    }

}
