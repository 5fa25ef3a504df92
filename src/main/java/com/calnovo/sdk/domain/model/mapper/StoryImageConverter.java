package com.calnovo.sdk.domain.model.mapper;

import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.webservice.model.ImageDto;
import com.calnovo.sdk.domain.model.mapper.mapping.StoryImageMapper;

/**
 * {@link ImageDto} and {@link StoriesImageTable} converter.
 */
public class StoryImageConverter {

    /**
     * Converts a {@link ImageDto} and returns a {@link StoriesImageTable}.
     *
     * @param storyImage {@link ImageDto}
     * @return {@link StoriesImageTable}.
     */
    public static StoriesImageTable convertStoryImageToDb(ImageDto storyImage) {
        // A null image gives null; a non-numeric id, width or height throws NumberFormatException.
        return StoryImageMapper.INSTANCE.map(storyImage);
    }

}
