/*
 * Busy state: the spinner is visible and clicks are ignored.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

internal object SyncingState : ButtonState()
