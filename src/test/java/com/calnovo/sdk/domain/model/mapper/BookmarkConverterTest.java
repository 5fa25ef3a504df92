package com.calnovo.sdk.domain.model.mapper;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnovo.sdk.data.database.entity.BookmarkStoryTable;
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl;
import com.calnovo.sdk.domain.model.external.StoryBookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stored story bookmarks as the reader's model: the deleted flag and the thumbnail used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkConverterTest {
    private static final String THUMBNAIL_URL = "https://content.example/issues/10/stories/3/thumb.jpg";

    /**
     * Both conversions below read this one repository, so the thumbnail created in the second test
     * is the file the converter finds.
     */
    private final FileSystemRepositoryImpl files = new FileSystemRepositoryImpl(RuntimeEnvironment.getApplication());

    @Test
    public void onlyStatusZeroMeansDeleted() {
        // Only 0 counts as deleted.
        assertTrue(BookmarkConverter.INSTANCE.mapToStoryBookmark(table(0)).getIsDeleted());
        assertFalse(BookmarkConverter.INSTANCE.mapToStoryBookmark(table(1)).getIsDeleted());
        // A null status reads as not deleted, the same as 1.
        assertFalse(BookmarkConverter.INSTANCE.mapToStoryBookmark(table(null)).getIsDeleted());
    }

    @Test
    public void aDownloadedThumbnailIsUsedAndOtherwiseTheStoredAddressStays() throws Exception {
        // No thumbnail file exists yet, so the stored address comes back unchanged.
        List<StoryBookmark> before = BookmarkConverter.INSTANCE.convertStoryBookmarks(
                Collections.singletonList(table(1)), files);
        assertEquals(THUMBNAIL_URL, before.get(0).getStoryThumbnail());

        // Found under the same 7, 10 and 3 that table() gives the row.
        File thumbnail = files.getStoryFile(7, 10, 3, "thumb.jpg");
        // mkdirs() is false when the folder already exists, so isDirectory() covers that case.
        assertTrue(thumbnail.getParentFile().mkdirs() || thumbnail.getParentFile().isDirectory());
        // An empty file is enough here, since only its presence changes the result.
        assertTrue(thumbnail.createNewFile());

        List<StoryBookmark> after = BookmarkConverter.INSTANCE.convertStoryBookmarks(
                Collections.singletonList(table(1)), files);
        assertEquals(thumbnail.getPath(), after.get(0).getStoryThumbnail());
    }

    private static BookmarkStoryTable table(Integer status) {
        BookmarkStoryTable table = new BookmarkStoryTable(7, 10, 3, "Story", THUMBNAIL_URL, "Publication",
                "Issue", "cover", null, "Section", new Date(), 1L, 2);
        table.setId(1);
        // Set after construction, so this status is the one the converter reads.
        table.setStatus(status);
        return table;
    }
}
