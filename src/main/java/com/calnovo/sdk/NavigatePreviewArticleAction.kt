/*
 * Function object that takes a table of contents, opens the article preview screen from the stored
 * activity, and only then calls the optional success callback.
 */
package com.calnovo.sdk

import android.app.Activity

import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl

internal class NavigatePreviewArticleAction(
    private val fromActivity: Activity,
    private val onSuccess: (() -> Unit)?
) : (IssueTocInformation) -> Unit {
    override fun invoke(toc: IssueTocInformation) {
        SdkNavigatorImpl(fromActivity).navigateToPreviewArticle(toc)
        onSuccess?.invoke()
    }
}
