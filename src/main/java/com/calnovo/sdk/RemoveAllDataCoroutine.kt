/*
 * Stops the downloader first and then removes all SDK content data, in that order.
 */
package com.calnovo.sdk

internal suspend fun ContentManager.RemoveAllDataCoroutine() {
    downloadServiceInteractor.stopDownloader()
    sdkContentProvider.removeAllData()
}
