package app.account.interactor

import rx.Observable

/**
 * Both methods emit a Boolean success flag.
 */
interface LibrarySync {
    /**
     * Start process to sync library
     */
    fun syncLibrary(): Observable<Boolean>

    /**
     * Start process to prepare sync library
     */
    fun prepareDataToSyncLibrary(): Observable<Boolean>
}
