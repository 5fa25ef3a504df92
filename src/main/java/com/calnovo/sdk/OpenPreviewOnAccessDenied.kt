/*
 * Turns an access-denied failure into opening an article preview for the captured issue and story,
 * passing onError along. Every other exception goes to the optional onError, and nothing happens
 * if onError is null.
 */
package com.calnovo.sdk

import android.app.Activity

internal class OpenPreviewOnAccessDenied(
    private val manager: ReaderManager,
    private val fromActivity: Activity,
    private val issueId: Int,
    private val storyId: Int,
    private val onSuccess: () -> Unit,
    private val onError: ((CalnovoException) -> Unit)?
) : (CalnovoException) -> Unit {
    override fun invoke(exception: CalnovoException) {
        if (exception is CalnovoErrorType.AccessDenied) {
            manager.openArticlePreview(fromActivity, issueId, storyId, onSuccess, onError)
        } else {
            onError?.invoke(exception)
        }
    }
}
