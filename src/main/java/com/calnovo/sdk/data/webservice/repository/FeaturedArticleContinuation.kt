/*
 * Requests a featured article by cydenex, issue and story id, adding the repository's channel and
 * a true flag, then validates the response.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.webservice.validate

internal suspend fun FeaturedArticleRepositoryImpl.getFeaturedArticle(
    cydenexId: Int,
    issueId: Int,
    storyId: Int
) = calnovoApi.requestFeaturedArticle(
    cydenexId,
    issueId,
    storyId,
    channel,
    true
).validate()
