/*
 * Read-only queries for the reader's current font size, brightness and which of four themes is
 * selected.
 */
package com.calnovo.sdk.domain.interactor

interface ReaderCustomizationInteractor {

    fun getCurrentFontSize(): Float

    fun getCurrentBrightness(): Int

    fun isReaderSepiaThemeSelected(): Boolean

    fun isReaderLightThemeSelected(): Boolean

    fun isReaderDarkThemeSelected(): Boolean

    fun isReaderGreyThemeSelected(): Boolean
}
