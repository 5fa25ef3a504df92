/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;
import com.pdftron.sdf.SecurityHandler;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pages of a document with their sizes. A document read from a stream takes its page count
 * from the page objects and its page size from the first MediaBox the file shows in plain text;
 * a file showing neither is one letter-size page (a single downloaded page).
 */
public class PDFDoc {
    private static final double DEFAULT_WIDTH = 612;
    private static final double DEFAULT_HEIGHT = 792;
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final List<Page> pages = new ArrayList<>();
    private SecurityHandler securityHandler;
    private boolean closed;

    public PDFDoc() {
    }

    public PDFDoc(InputStream stream) throws IOException, PDFNetException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = stream) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new PDFNetException("Not a PDF document");
        }
        double width = DEFAULT_WIDTH;
        double height = DEFAULT_HEIGHT;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Math.abs(Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1)));
            height = Math.abs(Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)));
        }
        int count = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            count++;
        }
        for (int i = 0; i < Math.max(1, count); i++) {
            pages.add(new Page(width, height, true));
        }
    }

    /**
     * The placeholder pages are never encrypted, so any password opens them.
     */
    public boolean initStdSecurityHandler(String password) throws PDFNetException {
        checkOpen();
        return true;
    }

    public int getPageCount() {
        return pages.size();
    }

    public Page getPage(int pageNumber) throws PDFNetException {
        checkOpen();
        if (pageNumber < 1 || pageNumber > pages.size()) {
            throw new PDFNetException("No page " + pageNumber);
        }
        return pages.get(pageNumber - 1);
    }

    public Page pageCreate(Rect box) throws PDFNetException {
        return new Page(box.getWidth(), box.getHeight(), false);
    }

    public void pagePushFront(Page page) throws PDFNetException {
        checkOpen();
        pages.add(0, page);
    }

    public void pagePushBack(Page page) throws PDFNetException {
        checkOpen();
        pages.add(page);
    }

    public PageIterator getPageIterator(int pageNumber) throws PDFNetException {
        return new PageIterator(pageNumber);
    }

    /**
     * Inserts before the page the iterator points at, or at the end past the last page.
     */
    public void pageInsert(PageIterator where, Page page) throws PDFNetException {
        checkOpen();
        int index = Math.max(0, Math.min(pages.size(), where.getPageNumber() - 1));
        pages.add(index, page);
    }

    public void pageRemove(PageIterator where) throws PDFNetException {
        checkOpen();
        int index = where.getPageNumber() - 1;
        if (index < 0 || index >= pages.size()) {
            throw new PDFNetException("No page " + where.getPageNumber());
        }
        pages.remove(index);
    }

    /**
     * Copies pages startPage..endPage of source before insertBeforePage (0: at the end).
     */
    public void insertPages(int insertBeforePage, PDFDoc source, int startPage, int endPage,
                            int flag, Object progress) throws PDFNetException {
        checkOpen();
        List<Page> copied = new ArrayList<>();
        for (int i = startPage; i <= endPage; i++) {
            // The source's Page objects are shared, not copied as in PDFTron, so a background set
            // on one shows in both documents.
            copied.add(source.getPage(i));
        }
        int index = insertBeforePage <= 0 || insertBeforePage > pages.size() ? pages.size()
                : insertBeforePage - 1;
        pages.addAll(index, copied);
    }

    public void setSecurityHandler(SecurityHandler handler) {
        securityHandler = handler;
    }

    /**
     * Writes one page object with its MediaBox per page, which the stream constructor reads
     * back.
     */
    public void save(String path, long flags, Object progress) throws PDFNetException {
        checkOpen();
        // PDFTron saves the whole document; this keeps only page sizes, so page content,
        // background colours and the security handler are lost.
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int number = 1;
        for (Page page : pages) {
            out.append(String.format(Locale.US, "%d 0 obj << /Type /Page /MediaBox [0 0 %.2f %.2f] >> endobj\n",
                    number++, page.getPageWidth(), page.getPageHeight()));
        }
        out.append("%%EOF\n");
        try (OutputStream file = new FileOutputStream(path)) {
            file.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new PDFNetException("Cannot save " + path + ": " + e.getMessage());
        }
    }

    public void close() throws PDFNetException {
        closed = true;
        pages.clear();
    }

    private void checkOpen() throws PDFNetException {
        if (closed) {
            throw new PDFNetException("Document closed");
        }
    }
}
