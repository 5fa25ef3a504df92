package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Reads reader settings straight from the user repository on each call, so values always reflect
 * the latest stored preference.
 */
internal class ReaderCustomizationInteractorImpl
    (private val userRepository: UserRepository) : ReaderCustomizationInteractor {

    override val currentBrightness: Int
        get() = userRepository.readerScreenBrightness

    override val currentFontSize: Float
        get() = userRepository.readerFontSize

    // Each theme check compares the stored value with one ReaderTheme value, so at most one of
    // these four returns true.
    override val isReaderDarkThemeSelected: Boolean
        get() = ReaderTheme.DARK.value == userRepository.readerTheme

    override val isReaderGreyThemeSelected: Boolean
        get() = ReaderTheme.GREY.value == userRepository.readerTheme

    override val isReaderLightThemeSelected: Boolean
        get() = ReaderTheme.LIGHT.value == userRepository.readerTheme

    override val isReaderSepiaThemeSelected: Boolean
        get() = ReaderTheme.SEPIA.value == userRepository.readerTheme

}
