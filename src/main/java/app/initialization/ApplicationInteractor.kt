/*
 * Contract for the four application start-up steps that the presenter runs.
 */
package app.initialization

interface ApplicationInteractor {
    fun initializeAnalytics()
    fun initializeBranch()
    fun initializeReaderSDK()
    fun initializeSyncLibraryService()
}
