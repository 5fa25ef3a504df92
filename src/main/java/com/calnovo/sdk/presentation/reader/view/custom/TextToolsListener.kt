/*
 * Callbacks the text tools dialog sends to its host. CommonActions covers theme and brightness,
 * and subinterfaces add font size changes or a not-available notice.
 */
package com.calnovo.sdk.presentation.reader.view.custom

interface TextToolsListener {
    interface CommonActions {
        fun onThemeModeChanged(currentTheme: ReaderTheme, newTheme: ReaderTheme)

        fun trackChangesScreenBrightness()

        fun onBrightnessChanged(brightness: Int)

        fun onBrightnessSaved(brightness: Int)
    }

    interface TextModeActions : CommonActions {

        /**
         * The dialog calls this only when its listener implements this interface.
         */
        fun onFontSizeChanged(currentSize: ReaderFontSize, newSize: ReaderFontSize)
    }

    interface PdfModeActions : CommonActions {

        fun onTextToolFeatureNotAvailable()
    }
}
