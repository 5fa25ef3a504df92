/*
 * Three sync outcomes: in progress, finished, or failed.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

enum class SyncStatus {
    SYNCING,
    SYNCED,
    ERROR
}
