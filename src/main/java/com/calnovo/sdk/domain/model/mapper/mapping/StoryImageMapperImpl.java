/*
 * Copies image data field by field, from web-service ImageDto objects into StoriesImageTable rows
 * and from those rows into StoryImageView objects. In both directions, a null input gives a null
 * result.
 */
package com.calnovo.sdk.domain.model.mapper.mapping;

import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.webservice.model.ImageDto;
import com.calnovo.sdk.presentation.reader.model.StoryImageView;

public class StoryImageMapperImpl implements StoryImageMapper {
    @Override
    public StoriesImageTable map(ImageDto storyImage) {
        if (storyImage == null) {
            return null;
        }
        StoriesImageTable storiesImageTable = new StoriesImageTable();
        if (storyImage.getId() != null) {
            // The id, width and height arrive as strings and are parsed with Integer.parseInt,
            // which throws NumberFormatException on non-numeric text such as "12px". A null value
            // skips the setter and leaves the row's default.
            storiesImageTable.setId(Integer.parseInt(storyImage.getId()));
        }
        storiesImageTable.setImageUrl(storyImage.getImageUrl());
        storiesImageTable.setPortrait(storyImage.isPortrait());
        if (storyImage.getWidth() != null) {
            storiesImageTable.setWidth(Integer.parseInt(storyImage.getWidth()));
        }
        if (storyImage.getHeight() != null) {
            storiesImageTable.setHeight(Integer.parseInt(storyImage.getHeight()));
        }
        return storiesImageTable;
    }

    @Override
    public StoryImageView map(StoriesImageTable storyImage) {
        if (storyImage == null) {
            return null;
        }
        StoryImageView storyImageView = new StoryImageView();
        storyImageView.setImageUrl(storyImage.getImageUrl());
        storyImageView.setPortrait(storyImage.isPortrait());
        // The row's id is not copied, so the view carries only the URL, orientation and size.
        storyImageView.setWidth(storyImage.getWidth());
        storyImageView.setHeight(storyImage.getHeight());
        return storyImageView;
    }
}
