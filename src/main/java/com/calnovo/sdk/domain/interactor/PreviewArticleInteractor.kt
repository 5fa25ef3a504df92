/*
 * Contract for loading a preview article's table-of-contents information and clearing stored
 * previews.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.IssueTocInformation

interface PreviewArticleInteractor {

    fun deletePreviewArticle()

    suspend fun getIssueTocArticleInformation(issueId: Int, articleId: Int): IssueTocInformation
}
