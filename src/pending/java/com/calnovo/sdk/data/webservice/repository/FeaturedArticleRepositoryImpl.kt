package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.common.retryIO
import com.calnovo.sdk.data.webservice.CalnovoApi
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository

/**
 * Featured articles are always requested for the channel given at construction.
 */
internal class FeaturedArticleRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    val channel: String
) : FeaturedArticleRepository {

    /**
     * The response is returned as is, without validate(), unlike the bookmark calls.
     */
    override suspend fun getFeaturedArticle(
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ): StoryDetailsDto =  retryIO {
        calnovoApi.getFeaturedArticle(
            channel = channel,
            publicationId = publicationId,
            issueId = issueId,
            storyId = storyId
        )
    }
}
