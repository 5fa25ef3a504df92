/*
 * Starts the application by running the interactor's four start-up steps in the order shown.
 */
package app.startup3

import app.initialization.ApplicationInteractor

class ApplicationPresenterImpl(private val applicationInteractor: ApplicationInteractor) : ApplicationPresenter {

    override fun initializeCalnovoApplication() {
        applicationInteractor.apply {
            // Analytics runs before the reader step, so its trackers are already added when
            // initializeReader is called.
            initializeAnalytics()
            initializeReaderSDK()
            initializeBranch()
            initializeSyncLibraryService()
        }
    }
}
