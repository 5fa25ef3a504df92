/*
 * Pairs one theme-check action with four view callbacks, one per reader theme.
 */
package com.calnovo.sdk.presentation.reader.view

interface HowToNavigateContract {

  interface ViewActions {
    fun checkCurrentThemeForDisplay()
  }

  interface View {
    fun setupDarkTheme()
    fun setupSepiaTheme()
    fun setupLightTheme()
    fun setupGreyTheme()
  }
}
