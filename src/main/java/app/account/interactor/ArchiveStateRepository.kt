package app.account.interactor

import java.sql.SQLException

import rx.Observable

/** The name the archive updater and its callers use for this interface. */
typealias ArchiveInteractor = ArchiveStateRepository

/**
 * Storage related actions for an archive state
 */
interface ArchiveStateRepository {

  /**
   * Executes a archive state update on the data storage in a synchronous way
   *
   * @param remoteId   the remote identifier for the issue
   * @param productId  the product identifier for the issue
   * @param archive    true if the issue state should be updated for archive
   * @return true on success
   * @throws SQLException the internal storage exception
   */
  @Throws(SQLException::class)
  fun updateArchiveStateSync(remoteId: Int, productId: Int, archive: Boolean, synced: Boolean)
      : Boolean

  /**
   * Asynchronous version of the archive state update; emits true on success.
   */
  fun updateArchivedState(remoteId: Int, productId: Int, archive: Boolean,
                          synced: Boolean): Observable<Boolean>

  /**
   * Executes a archive state update on the data storage in a synchronous way
   *
   * @param remoteId   the remote identifier for the issue
   * @param productId  the product identifier for the issue
   * @param archive    true if the issue state should be updated for archive
   * @return true on success
   */
  fun updateArchiveStateSync(remoteId: Int, productId: Int, archive: Boolean): Boolean
}
