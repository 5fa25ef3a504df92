package com.calnovo.sdk

/** init actions performed when user is signed in:
 * start downloads
 * sync bookmarks
 */
internal suspend fun AuthManager.signInAction() {
    // The downloader starts before the bookmark sync, so downloads don't wait on a slow sync.
    downloadServiceInteractor.startDownloader()
    bookmarkInteractor.syncBookmarks()
}
