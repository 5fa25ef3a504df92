/*
 * Declares one suspending fetch of a featured story's details, which fails with CalnovoException.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto

interface FeaturedArticleRepository {

    @Throws(CalnovoException::class)
    suspend fun getFeaturedArticle(cydenexId: Int, issueId: Int, storyId: Int): StoryDetailsDto

}
