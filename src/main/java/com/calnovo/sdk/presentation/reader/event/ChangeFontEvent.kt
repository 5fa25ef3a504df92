package com.calnovo.sdk.presentation.reader.event

import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize

/**
 * Carries the enum entry. Its value gives the size in em.
 */
data class ChangeFontEvent(val newFontSize: ReaderFontSize)
