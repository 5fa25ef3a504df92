/*
 * Contract for the single entry point that starts the application.
 */
package app.startup3

interface ApplicationPresenter {
    fun initializeCalnovoApplication()
}
