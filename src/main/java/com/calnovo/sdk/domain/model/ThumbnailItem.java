package com.calnovo.sdk.domain.model;

import java.io.File;

/**
 * A page of the PDF reader's pages overview: its folio number, its index in the issue, the
 * thumbnail downloaded for it and the thumbnail's remote address.
 */
public class ThumbnailItem {
    private final String folioNumber;
    /**
     * Position in the issue, kept apart from folioNumber, which is the page's printed label held
     * as a String.
     */
    private final int index;
    private final File imageFile;
    private final String thumbnailUrl;

    public ThumbnailItem(String folioNumber, int index, File imageFile, String thumbnailUrl) {
        this.folioNumber = folioNumber;
        this.index = index;
        this.imageFile = imageFile;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public int getIndex() {
        return index;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
