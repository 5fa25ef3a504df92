/*
 * Stores the issue and article ids so a coroutine can later fetch their article information
 * through the manager's preview interactor.
 */
package com.calnovo.sdk

internal class PreviewArticleSuspendLambda(
    private val manager: ReaderManager,
    private val issueId: Int,
    private val articleId: Int
) {
    suspend operator fun invoke() =
        manager.previewArticleInteractor.getIssueTocArticleInformation(issueId, articleId)
}
