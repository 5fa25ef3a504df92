/*
 * Declares the preview-article reader's reads and writes of its font size, theme and brightness
 * preferences. It also declares reporting a paywall action to analytics, with optional extra
 * values held in a SparseArray keyed by int.
 */
package com.calnovo.sdk.domain.interactor

import android.util.SparseArray

import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface HtmlPreviewArticleReaderInteractor {
    fun getFontSizeFromPreferences(): ReaderFontSize
    fun getReaderScreenBrightnessFromPreferences(): Int
    fun getReaderThemeFromPreferences(): ReaderTheme
    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize)
    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme)
    fun saveScreenBrightnessOnPreferences(brightness: Int)
    fun trackEventPaywallAction(values: SparseArray<String>?)
}
