/*
 * Pairs the reader theme being left with the one replacing it.
 */
package com.calnovo.sdk.presentation.reader.event

import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

internal data class ChangeThemeModeEvent(
    val oldTheme: ReaderTheme,
    val newTheme: ReaderTheme
)
