package com.calnovo.sdk.domain.interactor

interface ReaderCustomizationInteractor {

    /**
     * Font size currently applied in the reader.
     */
    val currentFontSize: Float

    val currentBrightness: Int

    val isReaderSepiaThemeSelected: Boolean

    val isReaderLightThemeSelected: Boolean

    val isReaderDarkThemeSelected: Boolean

    /**
     * Exactly which theme flag is true depends on the implementation.
     */
    val isReaderGreyThemeSelected: Boolean
}
