package com.calnovo.sdk.presentation.reader.model;

/**
 * An image of a story as the reader shows it.
 */
public class StoryImageView {
    private String imageUrl;
    /**
     * Set apart from width and height. Nothing here keeps them consistent. The ints default to 0
     * and imageUrl to null until set.
     */
    private boolean portrait;
    private int width;
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
