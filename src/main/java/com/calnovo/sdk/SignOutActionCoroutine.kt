/*
 * Suspending AuthManager extension that stops the download service interactor's downloader.
 */
package com.calnovo.sdk

internal suspend fun AuthManager.signOutAction() {
    downloadServiceInteractor.stopDownloader()
}
