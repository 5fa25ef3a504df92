/*
 * Once the sync service connects, registers error, success and started listeners on the
 * presenter's sync repository, and each listener wraps this object.
 */
package app.library.presenter

import c.h.b.a.a.librarysync.LibrarySyncManager

class SyncServiceConnectionListener(internal val presenter: MyLibraryPresenter) :
    LibrarySyncManager.OnSyncServiceConnectedListener {

    override fun onSyncServiceConnected() {
        // Each listener receives this object, which gives it access to the presenter through the
        // internal field.
        presenter.syncLibraryServiceRepository.setOnSyncErrorListener(
            SyncErrorListener(this)
        )
        presenter.syncLibraryServiceRepository.setOnSyncSuccessListener(
            SyncSuccessListener(this)
        )
        presenter.syncLibraryServiceRepository.setOnSyncStartedListener(
            SyncStartedListener(this)
        )
    }

}
