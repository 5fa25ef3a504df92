/*
 * Closed set of library view states: Sync wraps a SyncStatus, Error wraps an ErrorType, and four
 * singleton objects carry no data.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

sealed class MyLibraryViewState {
    data class Sync(val syncStatus: SyncStatus) : MyLibraryViewState()
    data class Error(val errorType: ErrorType) : MyLibraryViewState()
    object Shown : MyLibraryViewState()
    object Hidden : MyLibraryViewState()
    object Dismissed : MyLibraryViewState()
    object Idle : MyLibraryViewState()
}
