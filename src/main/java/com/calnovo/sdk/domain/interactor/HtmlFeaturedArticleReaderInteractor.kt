/*
 * Declares reading and saving the featured-article reader's font size, theme and screen brightness
 * preferences. Font size and theme are passed as ReaderFontSize and ReaderTheme, and brightness as
 * a plain Int.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface HtmlFeaturedArticleReaderInteractor {
    fun getFontSizeFromPreferences(): ReaderFontSize
    fun getReaderScreenBrightnessFromPreferences(): Int
    fun getReaderThemeFromPreferences(): ReaderTheme
    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize)
    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme)
    fun saveScreenBrightnessOnPreferences(brightness: Int)
}
