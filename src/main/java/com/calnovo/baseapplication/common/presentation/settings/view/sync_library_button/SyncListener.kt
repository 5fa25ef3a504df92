/*
 * Receives a callback when a click in the default state starts a sync.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

interface SyncListener {
    fun onStartSync()
}
