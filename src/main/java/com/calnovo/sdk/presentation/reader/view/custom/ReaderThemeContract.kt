package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Implemented by every view that repaints itself for the reader theme chosen in the text tools.
 */
interface ReaderThemeContract {
    /**
     * One method for each ReaderTheme entry, so a new theme needs a new method here.
     */
    fun onLightThemeSelected()
    fun onSepiaThemeSelected()
    fun onGreyThemeSelected()
    fun onDarkThemeSelected()
}
