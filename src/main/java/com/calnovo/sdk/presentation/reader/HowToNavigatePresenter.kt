/*
 * Applies the reader's saved theme to the how-to-navigate view by asking the interactor which
 * theme is selected and calling the matching view setup.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract

/**
 * Presenter to display the how to navigate view
 */
class HowToNavigatePresenter(
    private val view: HowToNavigateContract.View,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor
) : HowToNavigateContract.ViewActions {

    override fun checkCurrentThemeForDisplay() {
        // Checks run in the order light, sepia, grey, dark, so the first true one wins. If none is
        // true, no setup is called and the view is left unchanged.
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() -> view.setupLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() -> view.setupSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() -> view.setupGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() -> view.setupDarkTheme()
        }
    }
}
