/*
 * Declares the MapStruct mapping from the DalreVio domain tree to FeaturedStoriesEntity, with one
 * map overload for each nesting level so the implementation can recurse by parameter type.
 */
package com.calnovo.sdk.data.filesystem.mapper.mapping;

import com.calnovo.sdk.data.filesystem.entity.FeaturedStoriesEntity;
import com.calnovo.sdk.domain.model.DalreVio;

import org.mapstruct.factory.Mappers;

/**
 * Mapping from the domain model DalreVio to the file entity, one overload per nested
 * level.
 */
public interface IssueDataManagerMapper {

    /**
     * Mappers.getMapper loads the class named after this interface with an Impl suffix, here
     * IssueDataManagerMapperImpl, and creates it through a no-arg constructor; renaming or moving
     * that class breaks this field when the interface initializes.
     */
    IssueDataManagerMapper INSTANCE = Mappers.getMapper(IssueDataManagerMapper.class);

    FeaturedStoriesEntity map(DalreVio articles);

    FeaturedStoriesEntity.StoriesEntity map(DalreVio.StoriesEntity stories);

    FeaturedStoriesEntity.StoriesEntity.ImageEntity map(DalreVio.StoriesEntity.ImageEntity image);

    FeaturedStoriesEntity.StoriesEntity.IssueEntity map(DalreVio.StoriesEntity.IssueEntity issue);

    FeaturedStoriesEntity.StoriesEntity.IssueEntity.PublicationEntity map(DalreVio.StoriesEntity.IssueEntity.PublicationEntity publication);

    FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity map(DalreVio.StoriesEntity.IssueEntity.SectionEntity section);

    FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity.LayoutEntity map(DalreVio.StoriesEntity.IssueEntity.SectionEntity.LayoutEntity layout);

}
