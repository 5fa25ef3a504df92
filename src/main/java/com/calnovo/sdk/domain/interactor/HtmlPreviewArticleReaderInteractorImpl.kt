/*
 * Stores reader preferences in UserRepository the same way as the featured-article reader, saving
 * value fields and converting them back on read. It also sends paywall actions to
 * CalnovoAnalyticsRepository.
 */
package com.calnovo.sdk.domain.interactor

import android.util.SparseArray

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

class HtmlPreviewArticleReaderInteractorImpl(
        private val userRepository: UserRepository,
        private val analyticsRepository: CalnovoAnalyticsRepository):
        HtmlPreviewArticleReaderInteractor {

    /**
     * getReaderFontSize converts the stored raw value back into a ReaderFontSize.
     */
    override fun getFontSizeFromPreferences() = getReaderFontSize(userRepository.readerFontSize)

    override fun getReaderScreenBrightnessFromPreferences(): Int =
            userRepository.readerScreenBrightness
    
    override fun getReaderThemeFromPreferences() = getReaderTheme(userRepository.readerTheme)

    override fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
        userRepository.readerFontSize = fontSize.value
    }
    
    override fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) {
        // Only the theme's value field is stored. getReaderThemeFromPreferences rebuilds the theme
        // from it through getReaderTheme.
        userRepository.readerTheme = viewMode.value
    }

    override fun saveScreenBrightnessOnPreferences(brightness: Int) {
        userRepository.readerScreenBrightness = brightness
    }

    override fun trackEventPaywallAction(values: SparseArray<String>?) {
        // The event is identified by a string resource id, not by literal text. The values are
        // passed through unchanged, including when they are null.
        analyticsRepository.trackAction(R.string.zsdk_an_action_event_paywall, values)
    }
}
