/*
 * Fetches one featured story's details from CalnovoApi inside retryIO, sending the channel fixed
 * at construction along with the caller's ids.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.CalnovoApi
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.data.webservice.validate
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository

internal class FeaturedArticleRepositoryImpl(
    val calnovoApi: CalnovoApi,
    val channel: String
) : FeaturedArticleRepository {

    override suspend fun getFeaturedArticle(
        cydenexId: Int,
        issueId: Int,
        storyId: Int
    ): StoryDetailsDto =  retryIO {
        // The trailing true is a fixed argument, and the output of validate() is returned.
        calnovoApi.requestFeaturedArticle(cydenexId, issueId, storyId, channel, true).validate()
    }
}
