/*
 * Fills the reading options screen from the ReaderSettings interactor and writes each user change
 * straight back to it. loadPreferences pushes the stored values to the view in a fixed order:
 * reading-mode controls first, then the toggles and the optional auto-download section, and
 * finally the selected reading mode index. The typealias lets the same class be referred to under
 * a second name. syncLibrary sends logged-in users to library sync and everyone else to sign-in.
 */
package app.account.presenter

import app.account.interactor.ReaderSettings
import app.navigation.Navigator
import app.cydenex.contract.PreferencesPresenter as PreferencesContract
import app.cydenex.contract.ReadingOptionsView
import app.presenter.BasePresenter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import rx.Scheduler

/** The name the preferences module uses for this class. */
typealias PreferencesPresenterImpl = PreferencesPresenter

class PreferencesPresenter(private val preferencesView: ReadingOptionsView,
    private val interactor: ReaderSettings,
    private val navigator: Navigator,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler) : BasePresenter(observeOnScheduler, subscribeOnScheduler),
    PreferencesContract {

    /**
     * Returns the interactor's stored value without converting it.
     */
    override val currentMode: Int
        get() = interactor.defaultReadingMode

    override fun loadPreferences() {
        loadReadingModesPreferences()
        preferencesView.loadDownloadUsingCellular(interactor.downloadUsingCellular)
        preferencesView.loadAutomaticallyDownloadIssues(interactor.automaticallyDownloadIssues)
        preferencesView.loadArticlePopupVisibility(interactor.articlePopupVisibility)
        preferencesView.loadEnableThumbnailNavigation(interactor.enableThumbnailNavigation)
        // The auto-download section can only be shown from here and is never hidden.
        if (interactor.hasAutoDownload) {
            preferencesView.showAutoDownload()
        }
        // Runs after loadReadingModesPreferences, so the spinner already has its names when the
        // selected index is set.
        loadDefaultReadingMode()
    }

    override fun onDownloadUsingCellularChanged(enabled: Boolean) {
        interactor.saveDownloadUsingCellular(enabled)
    }

    override fun onAutomaticallyDownloadIssuesChanged(enabled: Boolean) {
        interactor.saveAutomaticallyDownloadIssues(enabled)
    }

    override fun onArticlePopupVisibilityChanged(enabled: Boolean) {
        interactor.saveArticlePopupVisibility(enabled)
    }

    /**
     * Only the exact, case-sensitive string "PDF" selects PDF. Any other value, including "pdf" or
     * "HTML", saves TEXT.
     */
    override fun onDefaultReadingModeSelected(mode: String) {
        if (mode == "PDF") {
            interactor.saveDefaultReadingMode(ReadMode.PDF)
        } else {
            interactor.saveDefaultReadingMode(ReadMode.TEXT)
        }
    }

    override fun onEnableThumbnailNavigationChanged(enabled: Boolean) {
        interactor.saveEnableThumbnailNavigation(enabled)
    }

    override fun syncLibrary() {
        if (interactor.isUserLogged) {
            navigator.navigateToSyncLibrary()
        } else {
            navigator.navigateToSignInForResult(preferencesView.signInTitle,
                preferencesView.sourceScreen)
        }
    }

    /**
     * For example, with a PDF default and readingModes ["html", "pdf"], index 1 is passed. If the
     * name is absent, indexOf returns -1, and that value goes to the view unchanged.
     */
    private fun loadDefaultReadingMode() {
        val readingModes = interactor.readingModes
        // Reading modes are stored in lower case, so the selected index is looked up by the lowered mode name
        val index = readingModes.indexOf(if (getReadMode(
                interactor.defaultReadingMode) == ReadMode.PDF) "PDF".toLowerCase()
        else "HTML".toLowerCase())
        preferencesView.loadDefaultReadingMode(index)
    }

    private fun loadReadingModesPreferences() {
        val readingModesNameList = interactor.readingModesNames
        // The spinner and switch are shown only when there are at least two mode names. With zero
        // or one, the switch is hidden.
        if (readingModesNameList.size > 1) {
            preferencesView.setReadingModeSpinner(readingModesNameList)
            preferencesView.showReadingModeSwitch()
        } else {
            preferencesView.hideReadingModeSwitch()
        }

        // The PDF and text option sections are toggled independently, so both, one or neither can
        // be visible.
        if (interactor.isPdfReadingModeEnable) {
            preferencesView.showPdfReadingOptions()
        } else {
            preferencesView.hidePdfReadingOptions()
        }

        if (interactor.isTextReadingModeEnable) {
            preferencesView.showTextReadingOptions()
        } else {
            preferencesView.hideTextReadingOptions()
        }
    }
}
