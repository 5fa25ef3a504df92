/*
 * Drives the text tools dialog from the view's current read mode and theme. loadPreferences
 * restores brightness, applies the dialog appearance for the current theme, then loads PDF
 * preferences in PDF mode or the font size otherwise. Each of the four theme click handlers asks
 * the view to change theme only when the tapped theme differs from the current one.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class TextToolsPresenter(private val view: TextToolsContract.View) : TextToolsContract.ViewActions {
  override fun isPdfMode(): Boolean = view.getCurrentReadMode == ReadMode.PDF

  override fun loadCurrentTheme() {
    when (view.getCurrentTheme) {
      ReaderTheme.LIGHT -> {
        view.setupDialogLightAppearance()
      }
      ReaderTheme.SEPIA -> {
        view.setupDialogSepiaAppearance()
      }
      ReaderTheme.GREY -> {
        view.setupDialogGreyAppearance()
      }
      ReaderTheme.DARK -> {
        view.setupDialogDarkAppearance()
      }
    }
  }

  override fun loadPreferences() {
    view.loadScreenBrightness()
    loadCurrentTheme()
    if (isPdfMode()) {
      view.loadPdfAvailablePreferences()
    } else {
      view.loadFontSize()
    }
  }

  override fun onSepiaModeClicked() {
    val sepiaTheme = ReaderTheme.SEPIA
    // Tapping the theme that is already active does nothing, so onThemeModeChanged is never called
    // with the current theme.
    if (view.getCurrentTheme != sepiaTheme) {
      view.onThemeModeChanged(sepiaTheme)
    }
  }

  override fun onLightModeClicked() {
    val lightTheme = ReaderTheme.LIGHT
    if (view.getCurrentTheme != lightTheme) {
      view.onThemeModeChanged(lightTheme)
    }
  }

  override fun onGreyModeClicked() {
    val greyTheme = ReaderTheme.GREY
    if (view.getCurrentTheme != greyTheme) {
      view.onThemeModeChanged(greyTheme)
    }
  }

  override fun onDarkModeClicked() {
    val darkTheme = ReaderTheme.DARK
    if (view.getCurrentTheme != darkTheme) {
      view.onThemeModeChanged(darkTheme)
    }
  }
}
