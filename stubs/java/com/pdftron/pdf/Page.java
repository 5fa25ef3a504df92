/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

/**
 * A page of the given size; a page with content stands for a downloaded page, one without for a
 * blank placeholder.
 */
public class Page {
    static final int WHITE = 0xFFFFFFFF;

    private final double width;
    private final double height;
    private final boolean content;
    private int backgroundColor = WHITE;

    Page(double width, double height, boolean content) {
        this.width = width;
        this.height = height;
        this.content = content;
    }

    /**
     * Always runs from the origin to the full page size here; the SDK's box follows the page's
     * crop box.
     */
    public Rect getVisibleContentBox() {
        return new Rect(0, 0, width, height);
    }

    public double getPageWidth() {
        return width;
    }

    public double getPageHeight() {
        return height;
    }

    boolean hasContent() {
        return content;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
