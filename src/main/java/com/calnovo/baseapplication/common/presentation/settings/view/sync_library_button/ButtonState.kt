/*
 * Sealed base for the sync button's states, which the presenter branches on.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

internal sealed class ButtonState
