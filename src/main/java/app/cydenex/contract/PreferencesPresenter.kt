/*
 * Loads preferences and takes one callback per changed setting plus a library sync; currentMode is
 * an Int, while selected modes arrive as Strings.
 */
package app.cydenex.contract

import app.presenter.Destroyable

interface PreferencesPresenter : Destroyable {

    fun loadPreferences()

    val currentMode: Int

    fun onDefaultReadingModeSelected(readingMode: String)

    fun onDownloadUsingCellularChanged(enabled: Boolean)

    fun onArticlePopupVisibilityChanged(enabled: Boolean)

    fun onAutomaticallyDownloadIssuesChanged(enabled: Boolean)

    fun onEnableThumbnailNavigationChanged(enabled: Boolean)

    fun syncLibrary()
}
