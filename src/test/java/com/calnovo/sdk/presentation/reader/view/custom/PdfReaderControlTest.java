package com.calnovo.sdk.presentation.reader.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl;
import com.calnovo.sdk.domain.model.external.IssueInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * The PDF reader control with an issue whose pages were downloaded one file per page: it opens
 * them as one document, pages through it, and once every page is in, keeps them as one file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfReaderControlTest {
    private static final int PUBLICATION = 7;
    private static final int ISSUE = 10;
    private static final int PAGES = 3;

    @Test
    public void opensTheDownloadedPagesAndPagesThroughThem() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        FileSystemRepositoryImpl files = new FileSystemRepositoryImpl(context);
        // Pages 0 to 2, each with a PDF file starting with the PDF header and a thumbnail.
        for (int page = 0; page < PAGES; page++) {
            write(files.getPdfFile(PUBLICATION, ISSUE, page), "%PDF-1.4 /Type /Page /MediaBox [0 0 600 800]");
            write(files.getPdfThumbFile(PUBLICATION, ISSUE, page), "thumbnail");
        }
        IssueInformation issue = new IssueInformation(PUBLICATION, ISSUE, ISSUE, PAGES, 0, "Publication",
                new Date(), "Issue", "cover", false, true, false, true, null, null, null, false);

        PdfReaderControl control = new PdfReaderControl(context, null);
        control.setFileSystemManager(files);
        assertTrue(control.openIssue(issue, "issue-password"));

        // A single 10 s deadline covers both waits below.
        long deadline = System.currentTimeMillis() + 10000;
        // The document arrives asynchronously; each round runs the main looper's posted work.
        while (control.getDoc() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(control.getDoc());
        assertEquals(PAGES, control.getDoc().getPageCount());

        // Positions count from 0 and pages from 1, so position 2 is page 3.
        control.setPdfPageByRelativePosition(2);
        assertEquals(3, control.getCurrentPage());

        File fullFile = files.getPdfFullFile(PUBLICATION, ISSUE);
        // Joining the pages into the full file runs asynchronously, and the first page's file
        // disappears only once it is done.
        while (files.getPdfFile(PUBLICATION, ISSUE, 0).exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(fullFile.exists());
        assertFalse(files.getPdfFile(PUBLICATION, ISSUE, 0).exists());
        control.destroy();
    }

    private static void write(File file, String content) throws Exception {
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
