package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Contract of the text tools dialog: theme, font size and brightness of the reader.
 */
interface TextToolsContract {

    interface View {
        /**
         * These are properties named like getters. From Java they read as getGetCurrentReadMode()
         * and the like.
         */
        val getCurrentReadMode: ReadMode
        val getCurrentTheme: ReaderTheme
        val getCurrentFontSize: ReaderFontSize

        fun setupDialogLightAppearance()
        fun setupDialogSepiaAppearance()
        fun setupDialogGreyAppearance()
        fun setupDialogDarkAppearance()
        fun loadFontSize()
        fun loadScreenBrightness()
        fun loadPdfAvailablePreferences()
        fun onThemeModeChanged(themeModeToSet: ReaderTheme)
    }

    interface ViewActions {
        /**
         * Each click handler picks one ReaderTheme entry, and loadCurrentTheme reapplies the
         * stored one.
         */
        fun isPdfMode(): Boolean
        fun loadCurrentTheme()
        fun loadPreferences()
        fun onSepiaModeClicked()
        fun onLightModeClicked()
        fun onGreyModeClicked()
        fun onDarkModeClicked()
    }
}
