/*
 * Function object that hands a featured article to the ReaderManager for navigation from the
 * stored activity, then calls the optional success callback.
 */
package com.calnovo.sdk

import android.app.Activity

import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation

internal class OpenFeaturedArticleAction(
    private val manager: ReaderManager,
    private val fromActivity: Activity,
    private val onSuccess: (() -> Unit)?
) : (FeaturedArticleInformation) -> Unit {
    override fun invoke(article: FeaturedArticleInformation) {
        manager.navigateToFeaturedArticle(fromActivity, article)
        onSuccess?.invoke()
    }
}
