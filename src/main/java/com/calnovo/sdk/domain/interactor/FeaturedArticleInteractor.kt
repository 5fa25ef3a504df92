/*
 * Declares loading a featured story together with its issue details, and deleting the saved
 * featured-article files.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation

interface FeaturedArticleInteractor{
    fun deleteFeaturedArticle()
    suspend fun getFeaturedArticle(issueId: Int, storyId: Int): FeaturedArticleInformation
}
