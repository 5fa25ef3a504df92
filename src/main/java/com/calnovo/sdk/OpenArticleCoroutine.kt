/*
 * Fetches a featured article for an issue through the reader's interactor.
 */
package com.calnovo.sdk

internal suspend fun ReaderManager.openArticleCoroutine(issueId: Int, articleId: Int) =
    featuredArticleInteractor.getFeaturedArticle(issueId, articleId)
