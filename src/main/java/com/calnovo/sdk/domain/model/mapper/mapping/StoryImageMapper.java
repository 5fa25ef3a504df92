package com.calnovo.sdk.domain.model.mapper.mapping;

import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.webservice.model.ImageDto;
import com.calnovo.sdk.presentation.reader.model.StoryImageView;

import org.mapstruct.factory.Mappers;

/**
 * Mapper class for {@link StoriesImageTable} with {@link ImageDto} and {@link StoryImageView}
 * related {@link com.calnovo.sdk.data}.
 */
public interface StoryImageMapper {
    /**
     * MapStruct looks up the implementation of this interface by class name, here
     * StoryImageMapperImpl.
     */
    StoryImageMapper INSTANCE = Mappers.getMapper(StoryImageMapper.class);

    /**
     * Web image to database row; string id, width and height are parsed into integers.
     */
    StoriesImageTable map(ImageDto storyImage);

    /**
     * Database row to reader view model; the id is not carried over.
     */
    StoryImageView map(StoriesImageTable storyImage);
}
