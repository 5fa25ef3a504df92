/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

public class GState {
    private ColorPt fillColor;
    private ColorPt strokeColor;

    public void setFillColorSpace(ColorSpace colorSpace) {
    }

    public void setStrokeColorSpace(ColorSpace colorSpace) {
    }

    public void setFillColor(ColorPt color) {
        fillColor = color;
    }

    public void setStrokeColor(ColorPt color) {
        strokeColor = color;
    }

    ColorPt getFillColor() {
        return fillColor;
    }
}
