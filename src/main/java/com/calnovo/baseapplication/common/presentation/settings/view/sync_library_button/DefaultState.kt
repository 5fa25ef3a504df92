/*
 * Idle state: a click here starts a sync and notifies the listener.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

internal object DefaultState : ButtonState()
