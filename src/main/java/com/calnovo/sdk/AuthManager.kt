/*
 * Maps the public sign-in and sign-out calls onto the user repository, the analytics user id and a
 * background task started through launchTask. Each call writes the id synchronously before it
 * launches the task. Token reads go straight to the token manager on every access.
 */
package com.calnovo.sdk

import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.OauthApi
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sdk.signInAction as signInActionCoroutine

/**
 * Implements CalnovoProAuth: records the signed-in user id, starts the downloader and syncs the
 * bookmarks on sign-in, stops the downloader on sign-out.
 */
internal class AuthManager(
    private val tokenManager: TokenManager,
    private val userRepository: UserRepository,
    val downloadServiceInteractor: DownloadServiceInteractor,
    private val oauthApi: OauthApi,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: ReaderCoroutineDispatchers) : CalnovoProAuth {

    /**
     * No caching here: each read of this property asks tokenManager again with the same oauthApi.
     */
    override val apiToken: ApiToken?
        get() = tokenManager.getApiToken(oauthApi)

    /**
     * refusedHeader is passed to tokenManager unchanged; its meaning is decided there.
     */
    override fun getApiToken(refusedHeader: String?) = tokenManager.getApiToken(oauthApi, refusedHeader)

    /**
     * A guest sign-in writes only guestUserId and leaves isBookmarksSyncAllowed untouched, unlike
     * signIn.
     */
    override fun signInGuest(userId: Long) {
        userRepository.guestUserId = userId
        calnovoAnalyticsRepository.setUserId(userId)
        signInAction()
    }

    override fun signIn(userId: Long) {
        userRepository.userId = userId
        userRepository.isBookmarksSyncAllowed = true
        calnovoAnalyticsRepository.setUserId(userId)
        signInAction()
    }

    override fun signOutGuest() {
        // -1 is the value this class writes to mark that no guest is signed in; signOut does the
        // same for userId.
        userRepository.guestUserId = -1
        signOutAction()
    }

    override fun signOut() {
        userRepository.userId = -1
        signOutAction()
    }

    /**
     * The empty errorHandler discards any failure from stopDownloader, so callers of signOut are
     * never told about it.
     */
    private fun signOutAction() {
        launchTask(work = { downloadServiceInteractor.stopDownloader() },
                errorHandler = { },
                coroutineDispatchers = coroutineDispatchers)
    }

    private fun signInAction() {
        // The import alias is needed because this member is also named signInAction; without it
        // the call would resolve to this member and recurse.
        launchTask(work = { signInActionCoroutine() },
                errorHandler = { },
                coroutineDispatchers = coroutineDispatchers)
    }
}
