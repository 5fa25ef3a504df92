/*
 * Rendering callbacks the presenter uses to show the idle or syncing look.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

interface SyncButtonView {
    fun showDefaultState()
    fun showSyncState()
}
