package com.calnovo.sdk.data.filesystem.mapper

import com.calnovo.sdk.data.filesystem.entity.FeaturedStoriesEntity
import com.calnovo.sdk.data.filesystem.mapper.mapping.IssueDataManagerMapper
import com.calnovo.sdk.domain.model.DalreVio

object IssueDataManagerConverter {

    /**
     * Maps the featured story and uses its catalog issue and publication ids as the ids of the result.
     */
    fun convertFeaturedStoryToStoryEntity(storiesEntity: DalreVio.StoriesEntity) =
        IssueDataManagerMapper.INSTANCE.map(storiesEntity).apply {
            // Runs after the mapper, so these catalog ids replace whatever ids the mapper copied
            // into the result.
            this.issue.id = storiesEntity.issue.catalogIssueId
            this.issue.publication.id = storiesEntity.issue.publication.catalogPublicationId
        }
}
