/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

/**
 * Points at a one-based page position of a document.
 */
public class PageIterator {
    private final int pageNumber;

    PageIterator(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    int getPageNumber() {
        return pageNumber;
    }
}
