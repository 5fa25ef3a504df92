/*
 * Stores reader preferences in UserRepository. ReaderFontSize and ReaderTheme are saved as their
 * value fields and rebuilt on read through getReaderFontSize and getReaderTheme. Brightness is
 * stored and returned unchanged.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

class HtmlFeaturedArticleReaderInteractorImpl(private val userRepository: UserRepository) :
        HtmlFeaturedArticleReaderInteractor {

    /**
     * The stored raw value is turned back into a ReaderFontSize by getReaderFontSize.
     */
    override fun getFontSizeFromPreferences() = getReaderFontSize(userRepository.readerFontSize)

    override fun getReaderScreenBrightnessFromPreferences(): Int
            = userRepository.readerScreenBrightness
    
    override fun getReaderThemeFromPreferences() = getReaderTheme(userRepository.readerTheme)

    override fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
        // Only the value field is kept, so a saved font size survives a round trip only if
        // getReaderFontSize maps that value back to it.
        userRepository.readerFontSize = fontSize.value
    }
    
    override fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) {
        userRepository.readerTheme = viewMode.value
    }

    override fun saveScreenBrightnessOnPreferences(brightness: Int) {
        userRepository.readerScreenBrightness = brightness
    }
}
