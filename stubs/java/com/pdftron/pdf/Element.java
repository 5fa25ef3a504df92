/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

/**
 * A rectangle path; a filled one that covers its page becomes the page's background colour.
 */
public class Element {
    private final GState gState = new GState();
    private boolean pathFill;

    Element() {
    }

    public void setPathFill(boolean fill) {
        pathFill = fill;
    }

    /**
     * Ignored; in PDFTron this strokes the path outline.
     */
    public void setPathStroke(boolean stroke) {
    }

    public void setPathClip(boolean clip) {
    }

    public GState getGState() {
        return gState;
    }

    boolean isPathFill() {
        return pathFill;
    }
}
