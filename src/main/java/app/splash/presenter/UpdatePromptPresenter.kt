/*
 * Contract for a presenter behind an update prompt, covering initial data, store navigation and
 * cancellation.
 */
package app.splash.presenter

import app.presenter.Destroyable

interface UpdatePromptPresenter : Destroyable {
    fun getInitialData()
    fun navigateToPlayStore()
    fun clickOnCancel()
    fun onLoadingCancelled()
}
