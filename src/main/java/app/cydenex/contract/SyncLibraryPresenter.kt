/*
 * Starts a library sync and navigates to help or the library.
 */
package app.cydenex.contract

import app.presenter.Destroyable

interface SyncLibraryPresenter : Destroyable {

    fun startLibrarySync()

    fun goToFaqsAndHelp()

    fun goToLibrary()
}
