/*
 * Answers the reader's display settings from values kept in the user repository. Each theme check
 * compares the stored theme with one constant's value, so a stored value that matches no constant
 * makes every check false.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

internal class ReaderCustomizationInteractorImpl
    (private val userRepository: UserRepository) : ReaderCustomizationInteractor {

    override fun getCurrentBrightness(): Int = userRepository.readerScreenBrightness

    override fun getCurrentFontSize(): Float = userRepository.readerFontSize

    // The theme checks read the repository on every call, so they pick up a change as soon as it
    // is stored.
    override fun isReaderDarkThemeSelected(): Boolean = ReaderTheme.DARK.value == userRepository.readerTheme

    override fun isReaderGreyThemeSelected(): Boolean = ReaderTheme.GREY.value == userRepository.readerTheme

    override fun isReaderLightThemeSelected(): Boolean = ReaderTheme.LIGHT.value == userRepository.readerTheme

    override fun isReaderSepiaThemeSelected(): Boolean = ReaderTheme.SEPIA.value == userRepository.readerTheme

}
